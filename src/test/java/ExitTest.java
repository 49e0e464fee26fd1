/*
 * From the menu, reaches the last image, where the left soft key must end the MIDlet and show a
 * URL message.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest
{
  @Test
  public void lastImageRequestsThePageAndEnds() throws InterruptedException
  {
    Phone.menu();
    Phone.press(Phone.LEFT, Phone.FIRE, Phone.SOFT_LEFT);
    Phone.waitFor(Phone.LAST);
    Phone.press(Phone.SOFT_LEFT);
    assertTrue(Phone.ended());
    assertTrue(Phone.messages.toString().contains("URL"));
  }
}
