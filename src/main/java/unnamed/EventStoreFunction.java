/*
 * Adapts a SQLiteEventStore static member to a TaskCallback, with kind choosing which one apply
 * calls.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventStoreFunction implements TaskCallback {
    public final int kind;
    public final SQLiteEventStore store;

    public EventStoreFunction(SQLiteEventStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object param) {
        // kind 0 casts param to SQLiteDatabase, while kind 1 and every other value cast it to
        // Cursor; a mismatched param throws ClassCastException.
        switch(this.kind) {
            case 0:
                return SQLiteEventStore.w(this.store, (SQLiteDatabase)param);
            case 1:
                return SQLiteEventStore.f(this.store, (Cursor)param);
            default:
                return SQLiteEventStore.d(this.store, (Cursor)param);
        }
    }
}
