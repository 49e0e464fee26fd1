/**
 * Screen 5 of the loading steps; the game itself is not written, so it has nothing to load.
 */
public final class GameScreen
{
  private static GameScreen instance;

  private GameScreen()
  {
  }

  public static GameScreen getInstance()
  {
    if (instance == null)
      instance = new GameScreen();
    return instance;
  }

  public final void loadResources(LoadingScreen loadingScreen)
  {
    loadingScreen.message = "加载游戏...";
  }

  /**
   * Clears the singleton, so the next getInstance builds a fresh GameScreen.
   */
  public final void release()
  {
    instance = null;
  }
}
