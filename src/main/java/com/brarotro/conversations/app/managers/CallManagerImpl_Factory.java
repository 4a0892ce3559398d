/*
 * Constructs CallManagerImpl from nine dependencies: the application Context, an application
 * CoroutineScope, the main CoroutineDispatcher, agent-id and feature-flag use cases,
 * OptionsManager, WebRTC token creation, outgoing-call client-type lookup and the BrarotroRTC
 * client. Each is held as a Provider, so nothing is resolved until get() runs. Because no scope is
 * recorded, every get() resolves all nine again and builds a new CallManagerImpl. The three
 * qualifier strings pick which Context, CoroutineScope and CoroutineDispatcher bindings are meant.
 */
package com.brarotro.conversations.app.managers;

import android.content.Context;

import com.brarotro.conversations.app.usecase.agent.GetAgentId;
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled;
import com.brarotro.conversations.app.usecase.call.GetOutgoingCallClientType;
import com.brarotro.conversations.app.usecase.call.webrtc.CreateWebRTCToken;
import com.brarotro.webrtc.sdk.api.BrarotroRTC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The recorded qualifiers match, by name, the application Context, the application CoroutineScope
 * and the main CoroutineDispatcher that this binding takes.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.brarotro.conversations.app.di.ApplicationScope",
    "com.brarotro.conversations.app.di.MainDispatcher"
})
@DaggerGenerated
public final class CallManagerImpl_Factory implements Factory<CallManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<GetAgentId> getAgentIdProvider;

  private final Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  private final Provider<CreateWebRTCToken> createWebRTCTokenProvider;

  private final Provider<GetOutgoingCallClientType> getOutgoingCallClientTypeProvider;

  private final Provider<BrarotroRTC> brarotroRtcProvider;

  // Only stores the providers and resolves none of them, so constructing the factory cannot fail
  // because of a dependency.
  public CallManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GetAgentId> getAgentIdProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<CreateWebRTCToken> createWebRTCTokenProvider,
      Provider<GetOutgoingCallClientType> getOutgoingCallClientTypeProvider,
      Provider<BrarotroRTC> brarotroRtcProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.getAgentIdProvider = getAgentIdProvider;
    this.isFeatureFlagEnabledProvider = isFeatureFlagEnabledProvider;
    this.optionsManagerProvider = optionsManagerProvider;
    this.createWebRTCTokenProvider = createWebRTCTokenProvider;
    this.getOutgoingCallClientTypeProvider = getOutgoingCallClientTypeProvider;
    this.brarotroRtcProvider = brarotroRtcProvider;
  }

  @Override
  public CallManagerImpl get() {
    // Providers are queried left to right: context first, BrarotroRTC last. If any one of them
    // throws, no CallManagerImpl is created.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), mainDispatcherProvider.get(), getAgentIdProvider.get(), isFeatureFlagEnabledProvider.get(), optionsManagerProvider.get(), createWebRTCTokenProvider.get(), getOutgoingCallClientTypeProvider.get(), brarotroRtcProvider.get());
  }

  // Takes the same nine providers in the same order as the constructor. That order must also match
  // newInstance, because get() passes the resolved values by position, and two parameters of the
  // same type placed in the wrong order would go unnoticed.
  public static CallManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GetAgentId> getAgentIdProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<CreateWebRTCToken> createWebRTCTokenProvider,
      Provider<GetOutgoingCallClientType> getOutgoingCallClientTypeProvider,
      Provider<BrarotroRTC> brarotroRtcProvider) {
    return new CallManagerImpl_Factory(contextProvider, applicationScopeProvider, mainDispatcherProvider, getAgentIdProvider, isFeatureFlagEnabledProvider, optionsManagerProvider, createWebRTCTokenProvider, getOutgoingCallClientTypeProvider, brarotroRtcProvider);
  }

  // Lets callers build CallManagerImpl straight from values they already hold, bypassing the
  // providers. The arguments reach the constructor unchanged and in the same order.
  public static CallManagerImpl newInstance(Context context, CoroutineScope applicationScope,
      CoroutineDispatcher mainDispatcher, GetAgentId getAgentId,
      IsFeatureFlagEnabled isFeatureFlagEnabled, OptionsManager optionsManager,
      CreateWebRTCToken createWebRTCToken, GetOutgoingCallClientType getOutgoingCallClientType,
      BrarotroRTC brarotroRtc) {
    return new CallManagerImpl(context, applicationScope, mainDispatcher, getAgentId, isFeatureFlagEnabled, optionsManager, createWebRTCToken, getOutgoingCallClientType, brarotroRtc);
  }
}
