/*
 * Holds one shared CoroutinesModule_ProvidesMainDispatcherFactory instance, created when this
 * class is first initialized.
 */
package unnamed;

import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesMainDispatcherFactory;

public abstract class MainDispatcherFactoryHolder {
    public static final CoroutinesModule_ProvidesMainDispatcherFactory mainDispatcherFactory = new CoroutinesModule_ProvidesMainDispatcherFactory();
}
