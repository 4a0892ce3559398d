/*
 * Supplies the string key that the HiltViewModelMap.KeySet qualifier registers for
 * NavDrawerViewModel. Both get and provide return the value of
 * NavDrawerViewModel_HiltModules.KeyModule.provide(), and Preconditions.checkNotNullFromProvides
 * makes a null result fail here.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.NavDrawerViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so a single shared instance from the holder is returned to every
   * caller.
   */
  public static NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return NavDrawerViewModelFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NavDrawerViewModel_HiltModules.KeyModule.provide());
  }
}
