/*
 * Supplies the String key that registers QueueViewModel under Hilt's HiltViewModelMap.KeySet
 * qualifier; get() and provide() both delegate to QueueViewModel_HiltModules.KeyModule.provide().
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.QueueViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared INSTANCE from the holder instead of allocating, which works because the
    // factory has no state.
    return QueueViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(QueueViewModel_HiltModules.KeyModule.provide());
  }
}
