/*
 * Supplies the string key under which CurrentConversationViewModel is listed in Hilt's view model
 * key set. The value comes from KeyModule.provide and is checked for null before it is returned.
 */
package com.brarotro.conversations.app.ui.conversations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CurrentConversationKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CurrentConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance held by CurrentConversationKeyHolder instead of building a new
    // factory.
    return CurrentConversationKeyHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(CurrentConversationViewModel_HiltModules.KeyModule.provide());
  }
}
