/*
 * Keeps one static instance of the Hilt key-module factory for the assignee view model, created at
 * class load.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class AssigneeFactoryHolder {
    public static final AssigneeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssigneeViewModel_HiltModules_KeyModule_ProvideFactory();
}
