/*
 * Supplies the string key under which the conversation handling view model is listed in the Hilt
 * view model key set. get() and provide() both return KeyModule.provide() and throw a
 * NullPointerException if it yields null. create() hands back the INSTANCE held by
 * ConversationHandlingKeyProvider.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationHandlingKeyProvider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationHandlingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationHandlingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ConversationHandlingKeyProvider.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversationHandlingViewModel_HiltModules.KeyModule.provide());
  }
}
