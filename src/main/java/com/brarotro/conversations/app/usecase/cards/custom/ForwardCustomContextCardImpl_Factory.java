package com.brarotro.conversations.app.usecase.cards.custom;

import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId;
import com.brarotro.conversations.sdk.managers.ContextCardsManager;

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
public final class ForwardCustomContextCardImpl_Factory implements Factory<ForwardCustomContextCardImpl> {
  private final Provider<ContextCardsManager> contextCardsManagerProvider;

  // Typed by the GetAgentZoneId use case, so whichever binding provides that type reaches the
  // constructor.
  private final Provider<GetAgentZoneId> getAgentZoneIdProvider;

  public ForwardCustomContextCardImpl_Factory(
      Provider<ContextCardsManager> contextCardsManagerProvider,
      Provider<GetAgentZoneId> getAgentZoneIdProvider) {
    this.contextCardsManagerProvider = contextCardsManagerProvider;
    this.getAgentZoneIdProvider = getAgentZoneIdProvider;
  }

  @Override
  public ForwardCustomContextCardImpl get() {
    return newInstance(contextCardsManagerProvider.get(), getAgentZoneIdProvider.get());
  }

  // Static counterpart of the constructor, returning a factory over the same two providers.
  public static ForwardCustomContextCardImpl_Factory create(
      Provider<ContextCardsManager> contextCardsManagerProvider,
      Provider<GetAgentZoneId> getAgentZoneIdProvider) {
    return new ForwardCustomContextCardImpl_Factory(contextCardsManagerProvider, getAgentZoneIdProvider);
  }

  // Builds directly from dependencies that are already resolved, without touching any provider.
  public static ForwardCustomContextCardImpl newInstance(
      ContextCardsManager contextCardsManager, GetAgentZoneId getAgentZoneId) {
    return new ForwardCustomContextCardImpl(contextCardsManager, getAgentZoneId);
  }
}
