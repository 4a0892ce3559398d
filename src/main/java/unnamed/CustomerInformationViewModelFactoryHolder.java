/*
 * Holds one shared instance of the customer-information view model's Hilt key-module factory,
 * created when this class is loaded.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CustomerInformationViewModelFactoryHolder {
    public static final CustomerInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerInformationViewModel_HiltModules_KeyModule_ProvideFactory();
}
