/*
 * Supplies the string key that registers ConversationsHistoryViewModel in Hilt's view-model key
 * set, which the qualifier metadata names. get simply forwards to the static provide.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationsHistoryModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the imported module's static INSTANCE, so every call hands back the same shared
    // object instead of building a new factory.
    return ConversationsHistoryModule.INSTANCE;
  }

  public static String provide() {
    // If KeyModule returns a null key, checkNotNullFromProvides throws, so the key set never
    // receives null.
    return Preconditions.checkNotNullFromProvides(ConversationsHistoryViewModel_HiltModules.KeyModule.provide());
  }
}
