/*
 * Supplies the string key for SelectAssigneeViewModel under Hilt's HiltViewModelMap.KeySet
 * qualifier; get simply forwards to the static provide.
 */
package com.brarotro.conversations.app.ui.compose.composables.assignee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SelectAssigneeModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectAssigneeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectAssigneeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return SelectAssigneeModule.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a missing key fails at
    // injection rather than later.
    return Preconditions.checkNotNullFromProvides(SelectAssigneeViewModel_HiltModules.KeyModule.provide());
  }
}
