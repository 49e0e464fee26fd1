/**
 * Runs one screen switch on a background thread: it releases the screen picked by the
 * LoadingScreen's first step, then loads the screen picked by its second step. Along the way it
 * moves LoadingScreen.progress through 0, 60 and 200, pausing 700 ms before each stage and after
 * the last. The finished flag is set and the thread reference cleared under the LoadingScreen's
 * monitor, the same lock its synchronized start method takes, so start sees both changes together.
 */
final class LoadThread extends Thread
{
  private long delay;
  private LoadingScreen loadingScreen;

  LoadThread(LoadingScreen loadingScreen)
  {
    this.loadingScreen = loadingScreen;
    this.delay = 700L;
  }

  public final void run() {
    LoadingScreen.progress = 0;
    this.loadingScreen.message = "释放资源中...";
    try {
      Thread.sleep(this.delay);
    }
    catch (InterruptedException ex) {
      ex.printStackTrace();
    }

    // Case 8 falls through into an empty group, so only 1, 4, 5 and 8 release anything.
    switch (LoadingScreen.getFirstStep(this.loadingScreen))
    {
    case 5:
      GameScreen.getInstance().release();
      break;
    case 1:
      SplashScreen.getInstance().release();
      break;
    case 4:
      MainScreen.getInstance().release();
      break;
    case 8:
      Ui.getInstance().release();
    case 2:
    case 3:
    case 6:
    case 7:
    }
    LoadingScreen.progress = 60;
    this.loadingScreen.message = "加载资源中...";
    try {
      Thread.sleep(this.delay);
    } catch (InterruptedException ex) {
      ex.printStackTrace();
    }
    // Step id 1 has no loading case here; SplashScreen loads its own images in its constructor.
    switch (LoadingScreen.getSecondStep(this.loadingScreen))
    {
    case 5:
      GameScreen.getInstance().loadResources(LoadingScreen.getInstance());
      break;
    case 4:
      MainScreen.getInstance().loadResources(LoadingScreen.getInstance());
      break;
    case 8:
      Ui.getInstance().loadResources(LoadingScreen.getInstance());
    case 2:
    case 3:
    case 6:
    case 7:
    }
    LoadingScreen.progress = 200;
    try {
      Thread.sleep(this.delay);
    }
    catch (InterruptedException ex) {
      ex.printStackTrace();
    }

    System.gc();
    synchronized (this.loadingScreen) {
      LoadingScreen.setFinished(this.loadingScreen);
      LoadingScreen.clearLoadThread(this.loadingScreen);
    }
  }
}
