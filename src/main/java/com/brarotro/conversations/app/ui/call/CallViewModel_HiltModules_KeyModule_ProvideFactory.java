/*
 * Supplies the string key under which CallViewModel is placed in the view model key set. It takes
 * the key from the key module, and checkNotNullFromProvides throws NullPointerException if that
 * key is null.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ProvideKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the object kept in ProvideKeyFactoryHolder.INSTANCE, so repeated calls hand back the
   * same factory.
   */
  public static CallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallViewModel_HiltModules.KeyModule.provide());
  }
}
