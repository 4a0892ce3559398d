/*
 * Builds CallTransferToNumberViewModel instances for Dagger. The factory holds four providers: the
 * transfer use case, the error manager, the number lookup and the IsTransferToAnyNumberAllowed
 * check. The constructor and create() only store the providers. Every get() call asks each
 * provider for a value and hands the four values to newInstance, which invokes the view model's
 * constructor. Because providers are read lazily, nothing is created until get() runs.
 */
package com.brarotro.conversations.app.ui.call.transfer.numbers;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.call.GetTransferCallNumbers;
import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowed;
import com.brarotro.conversations.app.usecase.call.TransferCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallTransferToNumberViewModel_Factory implements Factory<CallTransferToNumberViewModel> {
  private final Provider<TransferCall> transferCallProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetTransferCallNumbers> getTransferCallNumbersProvider;

  private final Provider<IsTransferToAnyNumberAllowed> isTransferToAnyNumberAllowedProvider;

  /**
   * No provider is called here. A null provider is not rejected at this point and only fails with
   * a NullPointerException when get() dereferences it.
   */
  public CallTransferToNumberViewModel_Factory(Provider<TransferCall> transferCallProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<GetTransferCallNumbers> getTransferCallNumbersProvider,
      Provider<IsTransferToAnyNumberAllowed> isTransferToAnyNumberAllowedProvider) {
    this.transferCallProvider = transferCallProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getTransferCallNumbersProvider = getTransferCallNumbersProvider;
    this.isTransferToAnyNumberAllowedProvider = isTransferToAnyNumberAllowedProvider;
  }

  @Override
  public CallTransferToNumberViewModel get() {
    // All four providers are queried on every call, in constructor parameter order. Whether the
    // new view model shares dependencies with an earlier one depends only on how each provider is
    // bound.
    return newInstance(transferCallProvider.get(), errorManagerProvider.get(), getTransferCallNumbersProvider.get(), isTransferToAnyNumberAllowedProvider.get());
  }

  public static CallTransferToNumberViewModel_Factory create(
      Provider<TransferCall> transferCallProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<GetTransferCallNumbers> getTransferCallNumbersProvider,
      Provider<IsTransferToAnyNumberAllowed> isTransferToAnyNumberAllowedProvider) {
    return new CallTransferToNumberViewModel_Factory(transferCallProvider, errorManagerProvider, getTransferCallNumbersProvider, isTransferToAnyNumberAllowedProvider);
  }

  /**
   * Lets callers construct the view model directly from existing dependencies, bypassing the
   * providers. It performs no argument checks.
   */
  public static CallTransferToNumberViewModel newInstance(TransferCall transferCall,
      ErrorManager errorManager, GetTransferCallNumbers getTransferCallNumbers,
      IsTransferToAnyNumberAllowed isTransferToAnyNumberAllowed) {
    return new CallTransferToNumberViewModel(transferCall, errorManager, getTransferCallNumbers, isTransferToAnyNumberAllowed);
  }
}
