/*
 * Supplies the String key that Hilt's view model key set uses for ConversationsRelatedViewModel.
 * provide() reads it from ConversationsRelatedViewModel_HiltModules.KeyModule and throws through
 * Preconditions if that returns null. get() just delegates to provide(), and create() returns the
 * shared INSTANCE from ConversationsRelatedViewModelFactoryHolder rather than a new object.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationsRelatedViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationsRelatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationsRelatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ConversationsRelatedViewModelFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversationsRelatedViewModel_HiltModules.KeyModule.provide());
  }
}
