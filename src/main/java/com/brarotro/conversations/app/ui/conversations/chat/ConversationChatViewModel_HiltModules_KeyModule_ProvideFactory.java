/*
 * Supplies the String key under which Hilt registers ConversationChatViewModel, taking it from the
 * KeyModule provide method and checking it for null.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ProviderHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance held in ProviderHolder instead of allocating a new factory.
    return ProviderHolder.keyModuleFactory;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule returns null.
    return Preconditions.checkNotNullFromProvides(ConversationChatViewModel_HiltModules.KeyModule.provide());
  }
}
