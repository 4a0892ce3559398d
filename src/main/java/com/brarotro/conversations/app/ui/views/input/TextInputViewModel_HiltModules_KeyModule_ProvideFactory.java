/*
 * Supplies the String key under which Hilt's view model key set registers TextInputViewModel,
 * taken from the key module's provide method.
 */
package com.brarotro.conversations.app.ui.views.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.TextInputKeyInstanceHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TextInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No state is held, so a single shared factory from the holder serves every caller.
    return TextInputKeyInstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module makes this throw instead of passing null into the key set.
    return Preconditions.checkNotNullFromProvides(TextInputViewModel_HiltModules.KeyModule.provide());
  }
}
