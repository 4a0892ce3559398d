package com.brarotro.conversations.app.usecase.call.webrtc;

import com.brarotro.conversations.app.managers.CallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActiveCallImpl_Factory implements Factory<GetActiveCallImpl> {
  private final Provider<CallManager> callManagerProvider;

  public GetActiveCallImpl_Factory(Provider<CallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  @Override
  public GetActiveCallImpl get() {
    return newInstance(callManagerProvider.get());
  }

  // Static counterpart of the constructor that only wraps the given provider.
  public static GetActiveCallImpl_Factory create(Provider<CallManager> callManagerProvider) {
    return new GetActiveCallImpl_Factory(callManagerProvider);
  }

  // Builds directly from a CallManager the caller already holds, without using any provider.
  public static GetActiveCallImpl newInstance(CallManager callManager) {
    return new GetActiveCallImpl(callManager);
  }
}
