/*
 * Keeps one static instance of the event store's database-name factory, created at class load.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

public abstract class EventStoreDbNameHolder {
    public static final EventStoreModule_DbNameFactory dbNameFactory = new EventStoreModule_DbNameFactory();
}
