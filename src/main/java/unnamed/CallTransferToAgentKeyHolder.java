/*
 * Gives every caller the same key-module provider for the transfer-to-agent view model through one
 * static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CallTransferToAgentKeyHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CallTransferToAgentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallTransferToAgentViewModel_HiltModules_KeyModule_ProvideFactory();
}
