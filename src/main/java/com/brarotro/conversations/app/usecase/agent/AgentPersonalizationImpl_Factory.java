/*
 * Produces AgentPersonalizationImpl for Dagger from PeopleManager, SessionManager and
 * OptionsManager, the same three dependency types the depersonalization factory takes. The
 * constructor stores the providers only. get() resolves all three and passes them through
 * newInstance, so each call returns a freshly built object and this class caches nothing.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.sdk.managers.PeopleManager;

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
public final class AgentPersonalizationImpl_Factory implements Factory<AgentPersonalizationImpl> {
  // None of these providers is called during construction, so building the factory never forces
  // the managers to exist.
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  public AgentPersonalizationImpl_Factory(Provider<PeopleManager> peopleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OptionsManager> optionsManagerProvider) {
    this.peopleManagerProvider = peopleManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.optionsManagerProvider = optionsManagerProvider;
  }

  @Override
  public AgentPersonalizationImpl get() {
    // Providers are queried left to right: people, session, options. A provider that throws stops
    // the call before any object is built.
    return newInstance(peopleManagerProvider.get(), sessionManagerProvider.get(), optionsManagerProvider.get());
  }

  public static AgentPersonalizationImpl_Factory create(Provider<PeopleManager> peopleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OptionsManager> optionsManagerProvider) {
    return new AgentPersonalizationImpl_Factory(peopleManagerProvider, sessionManagerProvider, optionsManagerProvider);
  }

  public static AgentPersonalizationImpl newInstance(PeopleManager peopleManager,
      SessionManager sessionManager, OptionsManager optionsManager) {
    return new AgentPersonalizationImpl(peopleManager, sessionManager, optionsManager);
  }
}
