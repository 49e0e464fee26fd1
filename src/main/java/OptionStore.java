import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The current option, kept as an int in the first record of the record store "option".
 */
public final class OptionStore
{
  /**
   * Returns the stored option, or null when the phone holds none.
   */
  public static Option current()
  {
    try {
      // False, so a missing store throws RecordStoreNotFoundException instead of being created
      // empty.
      RecordStore store = RecordStore.openRecordStore("option", false);
      try {
        Option option = new Option();
        option.value = new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
        return option;
      } finally {
        // Closes the store even when getRecord or readInt fails.
        store.closeRecordStore();
      }
    } catch (RecordStoreNotFoundException ex) {
      return null;
    } catch (Exception ex) {
      // Any other failure, such as a missing record or fewer than four bytes, also gives null.
      ex.printStackTrace();
      return null;
    }
  }
}
