/*
 * Supplies the string key for SplashActivityViewModel. The key comes from
 * SplashActivityViewModel_HiltModules.KeyModule.provide and is checked for null before it is
 * returned.
 */
package com.brarotro.conversations.app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SplashActivityViewModelKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance held in SplashActivityViewModelKeys rather than allocating a new
    // factory.
    return SplashActivityViewModelKeys.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(SplashActivityViewModel_HiltModules.KeyModule.provide());
  }
}
