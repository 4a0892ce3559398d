/*
 * Gives callers one shared instance of the default-dispatcher provider factory through a static
 * field, so none builds its own.
 */
package unnamed;

import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesDefaultDispatcherFactory;

public abstract class DefaultDispatcherHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CoroutinesModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesDefaultDispatcherFactory();
}
