/*
 * writableRecord delegates to selectWritableRecord, which ignores its arguments and returns null,
 * so callers must handle a null record.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class SnapshotStateHelper {
   public static StateRecord writableRecord(StateObject object, StateRecord state, StateRecord previous, StateRecord currentSnapshot) {
      return selectWritableRecord(object, state, previous, currentSnapshot);
   }

   public static StateRecord selectWritableRecord(StateObject object, StateRecord state, StateRecord previous, StateRecord currentSnapshot) {
      return null;
   }
}
