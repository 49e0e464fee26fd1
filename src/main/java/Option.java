/**
 * An option the player chose, as OptionStore keeps it.
 */
public final class Option
{
  /**
   * Read from record 1 as a four-byte int.
   */
  public int value;
}
