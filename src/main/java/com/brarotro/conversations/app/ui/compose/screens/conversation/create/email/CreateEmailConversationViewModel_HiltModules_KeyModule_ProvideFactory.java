/*
 * Supplies the string that identifies CreateEmailConversationViewModel in Hilt's set of ViewModel
 * keys, bound under the HiltViewModelMap.KeySet qualifier.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CreateEmailConversationModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreateEmailConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateEmailConversationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return CreateEmailConversationModule.INSTANCE;
  }

  public static String provide() {
    // Wraps KeyModule.provide in checkNotNullFromProvides, which throws on null, so this factory
    // never returns a null key.
    return Preconditions.checkNotNullFromProvides(CreateEmailConversationViewModel_HiltModules.KeyModule.provide());
  }
}
