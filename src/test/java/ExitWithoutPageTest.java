/*
 * From the menu, reaches the last image, where the right soft key must end the MIDlet without
 * showing any URL message.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitWithoutPageTest
{
  @Test
  public void lastImageEndsWithoutThePage() throws InterruptedException
  {
    Phone.menu();
    Phone.press(Phone.LEFT, Phone.FIRE, Phone.SOFT_LEFT);
    Phone.waitFor(Phone.LAST);
    Phone.press(Phone.SOFT_RIGHT);
    assertTrue(Phone.ended());
    assertFalse(Phone.messages.toString().contains("URL"));
  }
}
