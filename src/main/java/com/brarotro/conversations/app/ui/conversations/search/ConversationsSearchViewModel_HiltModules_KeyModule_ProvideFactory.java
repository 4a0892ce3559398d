/*
 * Supplies the String key that Hilt's view model key set uses for ConversationsSearchViewModel.
 * get delegates to the static provide, which reads the key from the key module.
 */
package com.brarotro.conversations.app.ui.conversations.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationsSearchKeyInstanceHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the shared INSTANCE from a holder class rather than allocating, which works because
   * the factory keeps no state.
   */
  public static ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ConversationsSearchKeyInstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module yields null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(ConversationsSearchViewModel_HiltModules.KeyModule.provide());
  }
}
