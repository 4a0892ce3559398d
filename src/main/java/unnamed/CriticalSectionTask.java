/*
 * Holds three values that serve two different callbacks. execute, run as a SynchronizationGuard
 * critical section, passes the target as an Uploader, the argument as a TransportContext and the
 * timestamp to Uploader.g. apply passes the target as a String, the argument as a
 * LogEventDropped.Reason, the timestamp and the supplied SQLiteDatabase to SQLiteEventStore.s.
 * Because each method casts the fields differently, only the callback that matches what the
 * constructor received can succeed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class CriticalSectionTask implements TaskCallback, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object argument;
    public final long timestamp;

    @Override
    public Object execute() {
        // Casts throw ClassCastException if this instance was built with the values meant for
        // apply.
        TransportContext transportContext = (TransportContext) this.argument;
        long time = this.timestamp;
        return Uploader.g((Uploader) this.target, transportContext, time);
    }

    @Override
    public final Object apply(final Object o) {
        // The incoming object must be the SQLiteDatabase that the caller hands in.
        return SQLiteEventStore.s((String) this.target, (LogEventDropped.Reason) this.argument, this.timestamp, (SQLiteDatabase) o);
    }

    public CriticalSectionTask(Object target, Object argument, long timestamp) {
        this.target = target;
        this.argument = argument;
        this.timestamp = timestamp;
    }
}
