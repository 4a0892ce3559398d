/*
 * Supplies the String key that lists the number-transfer view model in the key set named by the
 * qualifier. get() delegates to provide(), which returns the KeyModule value or fails if it is
 * null.
 */
package com.brarotro.conversations.app.ui.call.transfer.numbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CallTransferToNumberKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallTransferToNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallTransferToNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back a single shared instance held by the holder, which is possible because the
    // factory has no fields.
    return CallTransferToNumberKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallTransferToNumberViewModel_HiltModules.KeyModule.provide());
  }
}
