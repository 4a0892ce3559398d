/*
 * Supplies the string key for LoginActivityViewModel. The key comes from
 * LoginActivityViewModel_HiltModules.KeyModule.provide and is checked for null before it is
 * returned.
 */
package com.brarotro.conversations.app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.LoginActivityViewModelKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance held in LoginActivityViewModelKeys rather than allocating a new
    // factory.
    return LoginActivityViewModelKeys.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(LoginActivityViewModel_HiltModules.KeyModule.provide());
  }
}
