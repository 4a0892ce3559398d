/*
 * Supplies the String key that registers ConversationsViewModel under the HiltViewModelMap.KeySet
 * qualifier; get() and provide() both delegate to
 * ConversationsViewModel_HiltModules.KeyModule.provide().
 */
package com.brarotro.conversations.app.ui.conversations.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationsViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the single INSTANCE from the holder rather than a new object; the factory has no
    // fields, so one instance serves every caller.
    return ConversationsViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if the module method yields null, keeping null out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(ConversationsViewModel_HiltModules.KeyModule.provide());
  }
}
