import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Test helper: runs MainMIDlet as MicroEmulator does, presses keys on its Screen and reads the
 * colour at (120, 100) of what Screen paints.
 */
final class Phone
{
  /**
   * Raw codes as Screen receives them; -6 and -7 match its soft key codes.
   */
  static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
  /**
   * Colours sampled at (120, 100); TEXT is 0, the black background.
   */
  static final int LOGO = 0x203060, LOADING = 0x00dd55, MENU = 0x102040, EXIT = 0x602020, LAST = 0x206020, TEXT = 0;
  /** The messages MicroEmulator showed, such as a page request. */
  static final Vector messages = new Vector();

  /** Starts the game, or loads its menu afresh when it runs, and waits until the menu shows. */
  static void menu() throws InterruptedException
  {
    if (MainMIDlet.instance == null)
      start();
    else
      Screen.getInstance().setState(4, 4);
    waitFor(MENU);
  }

  static void start()
  {
    // Added before the emulator starts, so no message is missed.
    Message.addListener(new MessageListener() {
      public void showMessage(int level, String title, String text, Throwable ex) {
        messages.addElement(text);
      }
    });
    // A 240 by 320 device, the size StartTest expects Screen to read.
    Headless.main(new String[] { "--usesystemclassloader", "--device", "org/microemu/device/resizable/device.xml",
        "--resizableDevice", "240", "320", "MainMIDlet" });
  }

  static void press(int... keys)
  {
    for (int key : keys)
      Screen.getInstance().keyPressed(key);
  }

  static int color()
  {
    Image image = Image.createImage(240, 320);
    // Paint is synchronized, so this waits for any poll in Screen's loop to finish.
    Screen.getInstance().paint(image.getGraphics());
    int[] rgb = new int[1];
    image.getRGB(rgb, 0, 1, 120, 100, 1, 1);
    // Drops alpha so the value matches the plain RGB constants.
    return rgb[0] & 0xffffff;
  }

  static void waitFor(int color) throws InterruptedException
  {
    // Up to 400 polls 50 ms apart, about 20 s.
    for (int i = 0; i < 400 && color() != color; i++)
      Thread.sleep(50);
    // Compared as hex strings so a failure shows readable colours.
    assertEquals(Integer.toHexString(color), Integer.toHexString(color()));
  }

  /** Whether the game has ended: MicroEmulator has dropped its context. */
  static boolean ended() throws InterruptedException
  {
    // Gives the emulator time to drop the context before asking.
    Thread.sleep(500);
    return MIDletBridge.getMIDletContext(MainMIDlet.instance) == null;
  }
}
