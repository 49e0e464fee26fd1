/*
 * On a cold start on a 240 by 320 device, the logo, a second colour, the loading screen and then
 * the menu must appear in order.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest
{
  @Test
  public void splashAndLoadingLeadToTheMenu() throws InterruptedException
  {
    Phone.start();
    Phone.waitFor(Phone.LOGO);
    Phone.waitFor(0x604020);
    Phone.waitFor(Phone.LOADING);
    assertEquals(240, Screen.width);
    assertEquals(320, Screen.height);
    Phone.waitFor(Phone.MENU);
  }
}
