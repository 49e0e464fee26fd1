/*
 * Shows a tank image and status text while LoadThread swaps screens. Callers poll start with two
 * step ids. The first call launches the thread, and later calls return false until the thread
 * marks the load finished. The call that sees finished returns true once, drops both images and
 * resets the flag, so the next call can begin a new load. getInstance reloads the images after
 * such a drop, and paint moves the tank right as progress rises.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoadingScreen
{
  private static LoadingScreen instance = null;
  private int firstStep;
  private int secondStep;
  private boolean finished;
  public String message = "";
  private LoadThread loadThread = null;
  public static int progress;
  private static Image xianImage;
  private static Image tankeImage;

  private LoadingScreen()
  {
  }

  public static LoadingScreen getInstance()
  {
    if (instance == null)
      instance = new LoadingScreen();
    if (xianImage == null) {
      try {
        xianImage = Image.createImage("/xian.png");
        tankeImage = Image.createImage("/tanke.png");
        progress = 0;
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
    return instance;
  }

  public final synchronized boolean start(int firstStep, int secondStep)
  {
    // Skipped while a thread is running or a finished result is still unread, so repeated polls
    // never start a second load.
    if ((!this.finished) && (this.loadThread == null)) {
      this.firstStep = firstStep;
      this.secondStep = secondStep;
      this.loadThread = new LoadThread(this);
      this.loadThread.start();
    }
    if (this.finished) {
      xianImage = null;
      tankeImage = null;
      this.finished = false;
      return true;
    }
    return false;
  }

  public final void paint(Graphics g) {
    g.setColor(56661);
    g.setFont(Ui.font);
    g.fillRect(0, 0, Screen.width, Screen.height);
    g.drawImage(xianImage, Screen.width >> 1, Screen.height - 40, Graphics.HCENTER | Graphics.BOTTOM);
    // The center x is 30 plus progress, so the stages 0, 60 and 200 place the tank at 30, 90 and
    // 230.
    g.drawImage(tankeImage, 30 + progress, Screen.height - 40, Graphics.HCENTER | Graphics.BOTTOM);
    g.setColor(16711680);
    g.drawString(this.message, Screen.width >> 1, Screen.height >> 1, Graphics.HCENTER | Graphics.TOP);
  }

  static int getFirstStep(LoadingScreen loadingScreen) {
    return loadingScreen.firstStep;
  }

  static int getSecondStep(LoadingScreen loadingScreen) {
    return loadingScreen.secondStep;
  }

  static void setFinished(LoadingScreen loadingScreen) {
    loadingScreen.finished = true;
  }

  static void clearLoadThread(LoadingScreen loadingScreen) {
    loadingScreen.loadThread = null;
  }
}
