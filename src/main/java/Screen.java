import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one full-screen Canvas: a frame about every 100 ms, a load between screens, and paint and
 * keys handed to the current screen, where 1 is the splash, 4 the menu, 5 the game and 8 Ui.
 */
public final class Screen extends Canvas implements Runnable
{
  private static Screen instance;
  public static int width;
  public static int height;
  /**
   * Starts on the splash, which shows until the first load is set.
   */
  private int current = 1;
  private boolean loading;
  private int releaseId;
  private int loadId;
  private Thread thread;

  private Screen()
  {
    // Full screen comes before the size is read, so width and height cover the whole display.
    setFullScreenMode(true);
    width = getWidth();
    height = getHeight();
  }

  public static Screen getInstance()
  {
    if (instance == null)
      instance = new Screen();
    return instance;
  }

  /**
   * Starts a load: screen releaseId is released and screen loadId loaded, and the loading screen
   * shows until loadId becomes current.
   */
  public final void setState(int releaseId, int loadId)
  {
    this.releaseId = releaseId;
    this.loadId = loadId;
    this.loading = true;
  }

  final void start()
  {
    if (this.thread == null) {
      this.thread = new Thread(this);
      this.thread.start();
    }
  }

  public final void run()
  {
    // Checked once per frame, so the loop may run one more frame after exiting is set.
    while (!MainMIDlet.exiting) {
      // The poll and paint hold the lock in turn, because the poll drops the loading images.
      synchronized (this) {
        // Polled every frame; current switches only when start reports the load done, and paint
        // never sees a half-released screen.
        if (this.loading && LoadingScreen.getInstance().start(this.releaseId, this.loadId)) {
          this.current = this.loadId;
          this.loading = false;
        }
      }
      // The splash advances only when no load is running.
      if (!this.loading && this.current == 1)
        SplashScreen.getInstance().update();
      repaint();
      try {
        // Sets the pace to about 10 frames a second, plus the time the work takes.
        Thread.sleep(100L);
      } catch (InterruptedException ex) {
        ex.printStackTrace();
      }
    }
  }

  protected final synchronized void paint(Graphics g)
  {
    // The whole screen is cleared to black, so an id with no branch here, such as 5, shows black.
    g.setClip(0, 0, width, height);
    g.setColor(0);
    g.fillRect(0, 0, width, height);
    g.setFont(Ui.font);
    if (this.loading)
      LoadingScreen.getInstance().paint(g);
    else if (this.current == 1)
      SplashScreen.getInstance().paint(g);
    else if (this.current == 4)
      MainScreen.getInstance().paint(g);
    else if (this.current == 8)
      Ui.getInstance().paint(g);
  }

  /**
   * Builds the key mask: UP 1, DOWN 4, LEFT 0x10, RIGHT 0x40, FIRE 0x100, left soft key 0x400,
   * right soft key 0x800.
   */
  protected final void keyPressed(int keyCode)
  {
    int key = 0;
    // Soft keys are matched by raw code first; all other keys go through getGameAction.
    if (keyCode == -6)
      key = 0x400;
    else if (keyCode == -7)
      key = 0x800;
    else
      switch (getGameAction(keyCode)) {
      case UP:
        key = 1;
        break;
      case DOWN:
        key = 4;
        break;
      case LEFT:
        key = 0x10;
        break;
      case RIGHT:
        key = 0x40;
        break;
      case FIRE:
        key = 0x100;
      }
    // Keys pressed during a load are dropped.
    if (this.loading)
      return;
    // A key with no mapping still arrives here as 0.
    if (this.current == 4)
      MainScreen.getInstance().handleKey(key);
    else if (this.current == 8)
      Ui.getInstance().handleKey(key);
  }
}
