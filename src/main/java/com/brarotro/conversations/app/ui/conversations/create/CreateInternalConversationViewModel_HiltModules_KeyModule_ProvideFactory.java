/*
 * Supplies the String that Hilt's view model map uses as the key for
 * CreateInternalConversationViewModel, taking it from the KeyModule's provide method.
 */
package com.brarotro.conversations.app.ui.conversations.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CreateInternalConversationViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreateInternalConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateInternalConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's shared INSTANCE instead of allocating a new factory.
    return CreateInternalConversationViewModelFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the KeyModule yields null, because Dagger does not allow null from a provides
    // method.
    return Preconditions.checkNotNullFromProvides(CreateInternalConversationViewModel_HiltModules.KeyModule.provide());
  }
}
