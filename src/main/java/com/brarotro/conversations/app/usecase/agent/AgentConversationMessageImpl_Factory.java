/*
 * Builds AgentConversationMessageImpl objects for Dagger from a single OptionsManager dependency.
 * The constructor only stores the provider, and get() resolves it and hands the result to
 * newInstance, so each get() call constructs a new AgentConversationMessageImpl.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.app.managers.OptionsManager;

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
public final class AgentConversationMessageImpl_Factory implements Factory<AgentConversationMessageImpl> {
  // Kept unresolved until get() runs, so building the factory never touches OptionsManager itself.
  private final Provider<OptionsManager> optionsManagerProvider;

  public AgentConversationMessageImpl_Factory(Provider<OptionsManager> optionsManagerProvider) {
    this.optionsManagerProvider = optionsManagerProvider;
  }

  @Override
  public AgentConversationMessageImpl get() {
    return newInstance(optionsManagerProvider.get());
  }

  public static AgentConversationMessageImpl_Factory create(
      Provider<OptionsManager> optionsManagerProvider) {
    return new AgentConversationMessageImpl_Factory(optionsManagerProvider);
  }

  // Static path for callers that already hold an OptionsManager and need no provider lookup.
  public static AgentConversationMessageImpl newInstance(OptionsManager optionsManager) {
    return new AgentConversationMessageImpl(optionsManager);
  }
}
