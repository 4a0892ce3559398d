/*
 * Supplies the string key that the HiltViewModelMap.KeySet qualifier registers for
 * EnrolmentViewModel. provide returns EnrolmentViewModel_HiltModules.KeyModule.provide() and fails
 * fast if that value is null.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.EnrolmentModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnrolmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory is stateless, so one shared instance held by EnrolmentModule is returned to every
   * caller.
   */
  public static EnrolmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return EnrolmentModule.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnrolmentViewModel_HiltModules.KeyModule.provide());
  }
}
