/*
 * Keeps one static instance of the Hilt key-module factory for the agent profile view model,
 * created at class load.
 */
package unnamed;

import com.brarotro.conversations.app.ui.agent.AgentProfileViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class AgentProfileFactoryHolder {
    public static final AgentProfileViewModel_HiltModules_KeyModule_ProvideFactory factory = new AgentProfileViewModel_HiltModules_KeyModule_ProvideFactory();
}
