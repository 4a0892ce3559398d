/*
 * Builds PersonalizationWorker instances by combining two values given per call, the Context and
 * WorkerParameters, with four dependencies taken from providers held since construction. get
 * fetches each dependency from its provider and passes everything to newInstance, which calls the
 * worker constructor in a fixed argument order. Each get call asks every provider again, so
 * whether a dependency is shared or fresh is decided by the provider, not by this class.
 */
package com.brarotro.conversations.app.services.personalization;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.brarotro.conversations.app.notifications.PersonalizationNotificationHelper;
import com.brarotro.conversations.app.usecase.agent.AgentPersonalization;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier names record that the dispatcher and scope come from the IoDispatcher and
 * AgentScope bindings, not from an unqualified CoroutineDispatcher or CoroutineScope.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brarotro.conversations.app.di.IoDispatcher",
    "com.brarotro.conversations.app.di.AgentScope"
})
@DaggerGenerated
public final class PersonalizationWorker_Factory {
  // Providers are only stored here; nothing is resolved until get runs.
  private final Provider<AgentPersonalization> agentPersonalizationProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> agentScopeProvider;

  // Supplies the PersonalizationNotificationHelper that the worker receives as its
  // foregroundServiceNotificationHelper.
  private final Provider<PersonalizationNotificationHelper> foregroundServiceNotificationHelperProvider;

  public PersonalizationWorker_Factory(Provider<AgentPersonalization> agentPersonalizationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> agentScopeProvider,
      Provider<PersonalizationNotificationHelper> foregroundServiceNotificationHelperProvider) {
    this.agentPersonalizationProvider = agentPersonalizationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.agentScopeProvider = agentScopeProvider;
    this.foregroundServiceNotificationHelperProvider = foregroundServiceNotificationHelperProvider;
  }

  public static PersonalizationWorker_Factory create(
      Provider<AgentPersonalization> agentPersonalizationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> agentScopeProvider,
      Provider<PersonalizationNotificationHelper> foregroundServiceNotificationHelperProvider) {
    return new PersonalizationWorker_Factory(agentPersonalizationProvider, ioDispatcherProvider, agentScopeProvider, foregroundServiceNotificationHelperProvider);
  }

  // Static, so a caller that already holds every dependency can build a worker without the
  // provider fields.
  public static PersonalizationWorker newInstance(Context context,
      WorkerParameters params, AgentPersonalization agentPersonalization,
      CoroutineDispatcher ioDispatcher, CoroutineScope agentScope,
      PersonalizationNotificationHelper foregroundServiceNotificationHelper) {
    return new PersonalizationWorker(context, params, agentPersonalization, ioDispatcher, agentScope, foregroundServiceNotificationHelper);
  }

  // Called by the assisted factory. The two arguments come from the caller and the other four from
  // the providers, in constructor order.
  public PersonalizationWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, agentPersonalizationProvider.get(), ioDispatcherProvider.get(), agentScopeProvider.get(), foregroundServiceNotificationHelperProvider.get());
  }
}
