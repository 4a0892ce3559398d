/*
 * Supplies the String key under which the agent-transfer view model is listed in the key set named
 * by the qualifier. Both get() and provide() return the KeyModule's value after a not-null check.
 */
package com.brarotro.conversations.app.ui.call.transfer.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CallTransferToAgentKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallTransferToAgentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallTransferToAgentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance from the holder instead of allocating a factory, because the
    // factory keeps no state.
    return CallTransferToAgentKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallTransferToAgentViewModel_HiltModules.KeyModule.provide());
  }
}
