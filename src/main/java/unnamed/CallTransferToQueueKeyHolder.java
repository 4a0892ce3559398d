/*
 * Gives every caller the same key-module provider for the transfer-to-queue view model through one
 * static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CallTransferToQueueKeyHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CallTransferToQueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallTransferToQueueViewModel_HiltModules_KeyModule_ProvideFactory();
}
