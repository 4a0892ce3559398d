/*
 * Creates ClearAgentsDbImpl for Dagger from three repositories: ConversationsRepo, QueueRepo and
 * TagRepo. The factory only keeps their providers. get() obtains one value from each and passes
 * them to newInstance, so every call builds a new ClearAgentsDbImpl around whatever repositories
 * the providers return at that moment.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.app.repositories.ConversationsRepo;
import com.brarotro.conversations.app.repositories.QueueRepo;
import com.brarotro.conversations.app.repositories.TagRepo;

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
public final class ClearAgentsDbImpl_Factory implements Factory<ClearAgentsDbImpl> {
  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<QueueRepo> queueRepoProvider;

  private final Provider<TagRepo> tagRepoProvider;

  // Stores the providers as given; a null one only fails later, with a NullPointerException when
  // get() dereferences it.
  public ClearAgentsDbImpl_Factory(Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<QueueRepo> queueRepoProvider, Provider<TagRepo> tagRepoProvider) {
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.queueRepoProvider = queueRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  @Override
  public ClearAgentsDbImpl get() {
    // Repositories are requested in the order conversations, queue, tag.
    return newInstance(conversationsRepoProvider.get(), queueRepoProvider.get(), tagRepoProvider.get());
  }

  public static ClearAgentsDbImpl_Factory create(
      Provider<ConversationsRepo> conversationsRepoProvider, Provider<QueueRepo> queueRepoProvider,
      Provider<TagRepo> tagRepoProvider) {
    return new ClearAgentsDbImpl_Factory(conversationsRepoProvider, queueRepoProvider, tagRepoProvider);
  }

  // Parameter order matches ClearAgentsDbImpl's constructor, so changing that constructor means
  // updating this method and get() together.
  public static ClearAgentsDbImpl newInstance(ConversationsRepo conversationsRepo,
      QueueRepo queueRepo, TagRepo tagRepo) {
    return new ClearAgentsDbImpl(conversationsRepo, queueRepo, tagRepo);
  }
}
