/*
 * Gives every caller the same key-module provider for the transfer-to-number view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CallTransferToNumberKeyHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CallTransferToNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallTransferToNumberViewModel_HiltModules_KeyModule_ProvideFactory();
}
