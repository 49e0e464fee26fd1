import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Screen 8, where the menu's start entry leads, and the font, frame and soft key labels that all
 * screens share.
 */
public final class Ui
{
  private static Ui instance;
  /**
   * Shared by every screen and by the wrap widths, so changing it rewraps all text.
   */
  public static Font font = Font.getDefaultFont();
  /** The chosen option, which the menu's start entry restores from OptionStore. */
  public static int selected;
  /** Soft key labels by id; -1 draws none. */
  private static final String[] labels = { "返回" };

  private Ui()
  {
  }

  public static Ui getInstance()
  {
    if (instance == null)
      instance = new Ui();
    return instance;
  }

  /**
   * Draws the box around one line of text whose top is y, width wide and centred on x.
   */
  public static void drawFrame(Graphics g, int x, int y, int width)
  {
    g.setColor(16777215);
    // The box reaches 2 px past the text on top and bottom; width 80 centred on 120 spans x 80 to
    // 200.
    g.drawRect(x - (width >> 1), y - 2, width, font.getHeight() + 4);
  }

  /**
   * Draws the soft key labels at the bottom corners.
   */
  public static void drawFooter(Graphics g, int left, int right)
  {
    g.setColor(16777215);
    if (left >= 0)
      g.drawString(labels[left], 2, Screen.height - 2, Graphics.LEFT | Graphics.BOTTOM);
    if (right >= 0)
      g.drawString(labels[right], Screen.width - 2, Screen.height - 2, Graphics.RIGHT | Graphics.BOTTOM);
  }

  public final void paint(Graphics g)
  {
    g.setColor(14540032);
    // Shows the value restored from OptionStore, or 0 when none is stored.
    g.drawString(String.valueOf(selected), Screen.width >> 1, 140, Graphics.HCENTER | Graphics.TOP);
    drawFrame(g, Screen.width >> 1, 140, 80);
    drawFooter(g, -1, 0);
  }

  public final void handleKey(int key)
  {
    // The back label is drawn on the right, so the right soft key releases screen 8 and loads the
    // menu; other keys do nothing.
    if ((key & 0x800) != 0)
      Screen.getInstance().setState(8, 4);
  }

  public final void loadResources(LoadingScreen loadingScreen)
  {
    loadingScreen.message = "加载界面...";
  }

  public final void release()
  {
    // Only the instance goes; selected and font are static and stay.
    instance = null;
  }
}
