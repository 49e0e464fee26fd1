import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: shows the one Screen and runs its loop.
 */
public final class MainMIDlet extends MIDlet
{
  /** The running MIDlet, for the menu's page request and shutdown. */
  public static MainMIDlet instance;
  /** The quit flag: set when the game leaves for more games, and Screen's loop ends once it is. */
  public static boolean exiting;

  public MainMIDlet()
  {
    instance = this;
  }

  protected final void startApp()
  {
    Display.getDisplay(this).setCurrent(Screen.getInstance());
    // Screen.start makes its thread only once, so a second startApp runs no second loop.
    Screen.getInstance().start();
  }

  protected final void pauseApp()
  {
  }

  protected final void destroyApp(boolean unconditional)
  {
  }
}
