/*
 * Builds CallViewModel instances from twelve providers. get resolves every provider and forwards
 * the values to newInstance, which calls the view model's constructor with the parameters in the
 * same order. create wraps a set of providers in a factory, and newInstance can be called directly
 * by code that already holds the dependencies. The qualifier list records a default-dispatcher
 * binding and an application-context binding, which keeps them apart from other
 * CoroutineDispatcher and Context bindings.
 */
package com.brarotro.conversations.app.ui.call;

import android.content.Context;

import com.brarotro.conversations.app.managers.CallManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.agent.AgentCredentials;
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken;
import com.brarotro.conversations.app.usecase.call.PullCallOnHold;
import com.brarotro.conversations.app.usecase.call.PutCallOnHold;
import com.brarotro.conversations.app.usecase.contacts.GetSenders;
import com.brarotro.conversations.app.usecase.conversations.GetConversation;
import com.brarotro.conversations.sdk.managers.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * ScopeMetadata with no scope marks the binding as unscoped, so the factory keeps no instance
 * between calls.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brarotro.conversations.app.di.DefaultDispatcher",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class CallViewModel_Factory implements Factory<CallViewModel> {
  // One provider per constructor argument; the field order matches the order in which get passes
  // the values on.
  private final Provider<AgentCredentials> agentCredentialsProvider;

  private final Provider<GetConversation> getConversationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PutCallOnHold> putCallOnHoldProvider;

  private final Provider<PullCallOnHold> pullCallOnHoldProvider;

  private final Provider<GetSenders> getSendersProvider;

  private final Provider<HasIbssoToken> hasIbssoTokenProvider;

  // Dispatcher handed to the view model; going by the qualifier list, it is the DefaultDispatcher
  // binding.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Context bound under the ApplicationContext qualifier, so the view model receives the
  // application context rather than an activity.
  private final Provider<Context> contextProvider;

  // Only stores the providers; no dependency is created until get is called.
  public CallViewModel_Factory(Provider<AgentCredentials> agentCredentialsProvider,
      Provider<GetConversation> getConversationProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PutCallOnHold> putCallOnHoldProvider, Provider<PullCallOnHold> pullCallOnHoldProvider,
      Provider<GetSenders> getSendersProvider, Provider<HasIbssoToken> hasIbssoTokenProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    this.agentCredentialsProvider = agentCredentialsProvider;
    this.getConversationProvider = getConversationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.putCallOnHoldProvider = putCallOnHoldProvider;
    this.pullCallOnHoldProvider = pullCallOnHoldProvider;
    this.getSendersProvider = getSendersProvider;
    this.hasIbssoTokenProvider = hasIbssoTokenProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  // Every call resolves all twelve providers and constructs a new CallViewModel, so two calls
  // yield two distinct objects; if any provider throws, no view model is built.
  @Override
  public CallViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from
    // agentCredentials through context.
    return newInstance(agentCredentialsProvider.get(), getConversationProvider.get(), sessionManagerProvider.get(), authManagerProvider.get(), callManagerProvider.get(), analyticsManagerProvider.get(), putCallOnHoldProvider.get(), pullCallOnHoldProvider.get(), getSendersProvider.get(), hasIbssoTokenProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  // Returns a new factory around the given providers without calling any of them.
  public static CallViewModel_Factory create(
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<GetConversation> getConversationProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PutCallOnHold> putCallOnHoldProvider, Provider<PullCallOnHold> pullCallOnHoldProvider,
      Provider<GetSenders> getSendersProvider, Provider<HasIbssoToken> hasIbssoTokenProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    return new CallViewModel_Factory(agentCredentialsProvider, getConversationProvider, sessionManagerProvider, authManagerProvider, callManagerProvider, analyticsManagerProvider, putCallOnHoldProvider, pullCallOnHoldProvider, getSendersProvider, hasIbssoTokenProvider, dispatcherProvider, contextProvider);
  }

  // Calls the view model's constructor directly with ready values, bypassing the providers, for
  // callers that already hold every dependency.
  public static CallViewModel newInstance(AgentCredentials agentCredentials,
      GetConversation getConversation, SessionManager sessionManager, AuthManager authManager,
      CallManager callManager, AnalyticsManager analyticsManager, PutCallOnHold putCallOnHold,
      PullCallOnHold pullCallOnHold, GetSenders getSenders, HasIbssoToken hasIbssoToken,
      CoroutineDispatcher dispatcher, Context context) {
    return new CallViewModel(agentCredentials, getConversation, sessionManager, authManager, callManager, analyticsManager, putCallOnHold, pullCallOnHold, getSenders, hasIbssoToken, dispatcher, context);
  }
}
