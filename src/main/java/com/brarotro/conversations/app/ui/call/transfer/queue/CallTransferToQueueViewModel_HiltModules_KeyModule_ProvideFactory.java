/*
 * Supplies the String key for the queue-transfer view model in the key set named by the qualifier.
 * get() and provide() both return the KeyModule value after a not-null check.
 */
package com.brarotro.conversations.app.ui.call.transfer.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CallTransferToQueueKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallTransferToQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallTransferToQueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's shared instance rather than a new object, since this factory has no
    // state to keep apart.
    return CallTransferToQueueKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallTransferToQueueViewModel_HiltModules.KeyModule.provide());
  }
}
