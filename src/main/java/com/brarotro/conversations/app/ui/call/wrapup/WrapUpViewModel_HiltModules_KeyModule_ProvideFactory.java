/*
 * Supplies the String key that lists WrapUpViewModel in the key set named by the qualifier. get()
 * and provide() return the KeyModule value after a not-null check.
 */
package com.brarotro.conversations.app.ui.call.wrapup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.WrapUpViewModelKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WrapUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WrapUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single shared instance, since this factory holds no state.
    return WrapUpViewModelKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WrapUpViewModel_HiltModules.KeyModule.provide());
  }
}
