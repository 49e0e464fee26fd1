/*
 * Loads the help resource, wraps it to 150 pixels with its own line breaks kept, and paints the
 * visible slice.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The help text, which the menu scrolls; firstLine to lastLine are shown.
 */
public final class HelpScreen
{
  private static HelpScreen instance;
  public String[] lines;
  public int firstLine;
  public int lastLine;

  private HelpScreen()
  {
  }

  public static HelpScreen getInstance()
  {
    if (instance == null)
      instance = new HelpScreen();
    return instance;
  }

  public final void open()
  {
    this.lines = TextUtil.wrap(TextUtil.readText("/txt/help.txt"), 150, Ui.font, true);
    this.firstLine = 0;
    this.lastLine = Screen.height / Ui.font.getHeight() - 7;
    if (this.lastLine > this.lines.length - 1)
      this.lastLine = this.lines.length - 1;
  }

  public final void paint(Graphics g)
  {
    g.setColor(16776960);
    // Rows step by font height plus 5.
    for (int line = this.firstLine; line <= this.lastLine; line++)
      g.drawString(this.lines[line], Screen.width >> 1, 15 + (line - this.firstLine) * (Ui.font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
    Ui.drawFooter(g, -1, 0);
  }

  public final void close()
  {
    this.lines = null;
  }
}
