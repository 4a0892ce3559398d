/*
 * Holds one factory instance, created when the class is first initialized and shared through a
 * static field.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;

public abstract class StoreConfigHolder {
    public static final EventStoreModule_StoreConfigFactory storeConfigFactory = new EventStoreModule_StoreConfigFactory();
}
