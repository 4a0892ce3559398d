/*
 * Holds one CoroutinesModule_ProvidesIoDispatcherFactory instance in a static field, created when
 * the class loads.
 */
package unnamed;

import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesIoDispatcherFactory;

public abstract class IoDispatcherHolder {
    public static final CoroutinesModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIoDispatcherFactory();
}
