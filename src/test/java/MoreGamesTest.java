import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoreGamesTest
{
  @Test
  public void moreGamesRequestsThePageAndEnds() throws InterruptedException
  {
    Phone.menu();
    // Right then fire picks more games, which asks for the page and ends the game.
    Phone.press(Phone.RIGHT, Phone.FIRE);
    assertTrue(Phone.ended());
    assertTrue(Phone.messages.toString().contains("URL"));
    // The loop has stopped, so a load is never polled to its end.
    Screen.getInstance().setState(4, 4);
    // Three seconds is many frames, yet the screen still shows loading.
    Thread.sleep(3000);
    assertEquals(Phone.LOADING, Phone.color());
  }
}
