/*
 * Supplies GetConversationViewImpl objects to Dagger from three providers: a ConversationsRepo, a
 * SupportedConversationStatuses object and the GetAgent use case. Unlike most of its neighbours,
 * it depends on a repository rather than an SDK manager. The constructor or create() saves the
 * providers. On each call, get() resolves all three in declaration order, and newInstance() passes
 * them unchanged to the GetConversationViewImpl constructor.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.repositories.ConversationsRepo;
import com.brarotro.conversations.app.usecase.agent.GetAgent;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetConversationViewImpl_Factory implements Factory<GetConversationViewImpl> {
  private final Provider<ConversationsRepo> conversationsRepoProvider;

  // SupportedConversationStatuses is in this package, so it needs no import.
  private final Provider<SupportedConversationStatuses> supportedConversationStatusesProvider;

  private final Provider<GetAgent> getAgentProvider;

  public GetConversationViewImpl_Factory(Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetAgent> getAgentProvider) {
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.supportedConversationStatusesProvider = supportedConversationStatusesProvider;
    this.getAgentProvider = getAgentProvider;
  }

  @Override
  public GetConversationViewImpl get() {
    // Each call returns a new GetConversationViewImpl; the repo is obtained first, then the
    // statuses, then the agent use case.
    return newInstance(conversationsRepoProvider.get(), supportedConversationStatusesProvider.get(), getAgentProvider.get());
  }

  public static GetConversationViewImpl_Factory create(
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetAgent> getAgentProvider) {
    return new GetConversationViewImpl_Factory(conversationsRepoProvider, supportedConversationStatusesProvider, getAgentProvider);
  }

  // The parameter order must match the GetConversationViewImpl constructor, because the values are
  // forwarded by position.
  public static GetConversationViewImpl newInstance(ConversationsRepo conversationsRepo,
      SupportedConversationStatuses supportedConversationStatuses, GetAgent getAgent) {
    return new GetConversationViewImpl(conversationsRepo, supportedConversationStatuses, getAgent);
  }
}
