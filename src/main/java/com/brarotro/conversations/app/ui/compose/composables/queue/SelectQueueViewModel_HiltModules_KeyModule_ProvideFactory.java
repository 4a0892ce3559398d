/*
 * Provides the string key for SelectQueueViewModel under Hilt's HiltViewModelMap.KeySet qualifier,
 * taken from SelectQueueViewModel_HiltModules.KeyModule.
 */
package com.brarotro.conversations.app.ui.compose.composables.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SelectQueueModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectQueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SelectQueueModule.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide is rejected here with an exception, so no null key is handed
    // out.
    return Preconditions.checkNotNullFromProvides(SelectQueueViewModel_HiltModules.KeyModule.provide());
  }
}
