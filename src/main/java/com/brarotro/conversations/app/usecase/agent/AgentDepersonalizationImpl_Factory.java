/*
 * Produces AgentDepersonalizationImpl for Dagger from three dependencies: PeopleManager,
 * SessionManager and OptionsManager. The constructor just keeps the three providers. get()
 * resolves each one and forwards them to newInstance, which calls the constructor in that same
 * argument order. Nothing is cached here, so every get() call yields a separate
 * AgentDepersonalizationImpl.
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
public final class AgentDepersonalizationImpl_Factory implements Factory<AgentDepersonalizationImpl> {
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  public AgentDepersonalizationImpl_Factory(Provider<PeopleManager> peopleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OptionsManager> optionsManagerProvider) {
    this.peopleManagerProvider = peopleManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.optionsManagerProvider = optionsManagerProvider;
  }

  @Override
  public AgentDepersonalizationImpl get() {
    // Java evaluates these arguments left to right, so the people, session and options providers
    // are queried in that order on each call.
    return newInstance(peopleManagerProvider.get(), sessionManagerProvider.get(), optionsManagerProvider.get());
  }

  public static AgentDepersonalizationImpl_Factory create(Provider<PeopleManager> peopleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OptionsManager> optionsManagerProvider) {
    return new AgentDepersonalizationImpl_Factory(peopleManagerProvider, sessionManagerProvider, optionsManagerProvider);
  }

  // Parameter order mirrors the AgentDepersonalizationImpl constructor, so a change to that
  // constructor needs the same change here and in get().
  public static AgentDepersonalizationImpl newInstance(PeopleManager peopleManager,
      SessionManager sessionManager, OptionsManager optionsManager) {
    return new AgentDepersonalizationImpl(peopleManager, sessionManager, optionsManager);
  }
}
