/*
 * Holds a long value and a kind code, so one small object can act as a Function or a TaskCallback
 * for four different static targets. apply chooses the target by kind and passes the stored value
 * along with the call's argument.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.brarotro.webrtc.sdk.impl.util.AsyncRetry;
import com.brarotro.webrtc.sdk.impl.util.Function;

public final class CallbackDispatcher implements Function, TaskCallback {
    public final int kind;
    public final long value;

    public CallbackDispatcher(long j, int i) {
        this.kind = i;
        this.value = j;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to a different type in each branch, so it must match the kind or a
        // ClassCastException is thrown. Kind 3 and any value other than 0, 1 or 2 take the Cursor
        // branch.
        switch (this.kind) {
            case 0:
                return AsyncRetry.exponentialDelay(this.value, (Long) obj);
            case 1:
                return AsyncRetry.linearDelay(this.value, (Long) obj);
            case 2:
                return SQLiteEventStore.z(this.value, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.a(this.value, (Cursor) obj);
        }
    }
}
