/*
 * Returns the String key that registers ConversationSetupViewModel in Hilt's view model key set.
 * provide() reads it from ConversationSetupViewModel_HiltModules.KeyModule and throws through
 * Preconditions if the result is null. get() simply calls provide(), and create() returns the
 * shared INSTANCE from ConversationSetupViewModelFactoryHolder rather than allocating.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationSetupViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ConversationSetupViewModelFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversationSetupViewModel_HiltModules.KeyModule.provide());
  }
}
