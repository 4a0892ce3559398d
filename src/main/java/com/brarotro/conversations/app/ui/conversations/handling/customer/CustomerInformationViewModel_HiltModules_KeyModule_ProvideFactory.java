/*
 * Supplies the String key that Hilt's view model map uses for CustomerInformationViewModel, taken
 * from the KeyModule's provide method.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CustomerInformationViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CustomerInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the holder's shared INSTANCE instead of allocating a new factory.
    return CustomerInformationViewModelFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the KeyModule returns null, because a Dagger provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(CustomerInformationViewModel_HiltModules.KeyModule.provide());
  }
}
