/**
 * The about text, which the menu fills, scrolls and paints; firstLine to lastLine are shown.
 */
public final class AboutScreen
{
  private static AboutScreen instance;
  public String[] lines;
  public int firstLine;
  public int lastLine;

  private AboutScreen()
  {
  }

  public static AboutScreen getInstance()
  {
    if (instance == null)
      instance = new AboutScreen();
    return instance;
  }

  /**
   * Drops the wrapped text; the menu tests expect lines to be null once about is left.
   */
  public final void close()
  {
    this.lines = null;
  }
}
