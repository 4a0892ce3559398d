/*
 * Supplies the string key under which the create conversation view model is listed in the Hilt
 * view model key set. get() and provide() both return KeyModule.provide() and throw a
 * NullPointerException if it yields null. create() returns the shared INSTANCE held by
 * CreateConversationKeyProvider.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CreateConversationKeyProvider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreateConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CreateConversationKeyProvider.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateConversationViewModel_HiltModules.KeyModule.provide());
  }
}
