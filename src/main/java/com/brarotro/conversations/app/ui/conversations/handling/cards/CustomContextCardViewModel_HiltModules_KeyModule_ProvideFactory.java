/*
 * Supplies the String key that Hilt's view model map uses for CustomContextCardViewModel, read
 * from the KeyModule's provide method.
 */
package com.brarotro.conversations.app.ui.conversations.handling.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ContextCardFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CustomContextCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomContextCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared INSTANCE from ContextCardFactoryHolder rather than a new factory.
    return ContextCardFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the KeyModule returns null, since Dagger rejects null from provides methods.
    return Preconditions.checkNotNullFromProvides(CustomContextCardViewModel_HiltModules.KeyModule.provide());
  }
}
