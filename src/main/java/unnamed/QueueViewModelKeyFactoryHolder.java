/*
 * Offers a single QueueViewModel_HiltModules_KeyModule_ProvideFactory, made once at class load,
 * through the static INSTANCE field of this abstract class.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class QueueViewModelKeyFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final QueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QueueViewModel_HiltModules_KeyModule_ProvideFactory();
}
