/*
 * Provides one SelectQueueViewModel_HiltModules_KeyModule_ProvideFactory, created at class load,
 * through the static INSTANCE field of this abstract class.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SelectQueueModule {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final SelectQueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectQueueViewModel_HiltModules_KeyModule_ProvideFactory();
}
