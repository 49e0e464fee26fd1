/**
 * The music switch that the menu's sound screen shows; the game plays no music, so it is off.
 */
public final class Sound
{
  public static boolean isOn()
  {
    // Always false, so the sound screen always shows the music off.
    return false;
  }
}
