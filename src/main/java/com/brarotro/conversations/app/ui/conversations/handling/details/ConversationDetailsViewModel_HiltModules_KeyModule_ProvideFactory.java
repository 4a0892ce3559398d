/*
 * Supplies the key string that registers ConversationDetailsViewModel in Hilt's view-model key
 * set. get delegates to the static provide.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationDetailsModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the imported module's static INSTANCE, so every caller shares one object.
    return ConversationDetailsModule.INSTANCE;
  }

  public static String provide() {
    // Throws through checkNotNullFromProvides if KeyModule yields null, so no null key is
    // registered.
    return Preconditions.checkNotNullFromProvides(ConversationDetailsViewModel_HiltModules.KeyModule.provide());
  }
}
