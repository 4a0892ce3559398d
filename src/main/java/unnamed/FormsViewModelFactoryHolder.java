/*
 * Holds one shared instance of the forms view model's key-module factory in a static field, so
 * callers reuse it instead of creating one.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class FormsViewModelFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final FormsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormsViewModel_HiltModules_KeyModule_ProvideFactory();
}
