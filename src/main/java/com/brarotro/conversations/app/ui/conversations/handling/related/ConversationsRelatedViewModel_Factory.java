/*
 * Creates ConversationsRelatedViewModel objects from three providers: an ErrorManager, the
 * GetConversationsRelated use case and the LinkConversations use case. The providers are stored
 * once, either through the constructor or through create(), and each get() pulls one value from
 * each in that order and hands them to newInstance. newInstance calls the view model constructor
 * with the same argument order.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.conversations.GetConversationsRelated;
import com.brarotro.conversations.app.usecase.conversations.LinkConversations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationsRelatedViewModel_Factory implements Factory<ConversationsRelatedViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetConversationsRelated> getConversationsRelatedProvider;

  private final Provider<LinkConversations> linkConversationsProvider;

  /**
   * Storing the providers does not call them, so building the factory creates none of the three
   * dependencies.
   */
  public ConversationsRelatedViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<GetConversationsRelated> getConversationsRelatedProvider,
      Provider<LinkConversations> linkConversationsProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.getConversationsRelatedProvider = getConversationsRelatedProvider;
    this.linkConversationsProvider = linkConversationsProvider;
  }

  @Override
  public ConversationsRelatedViewModel get() {
    // All three providers are resolved again on every call, so each new view model gets fresh or
    // shared dependencies as each provider's binding decides.
    return newInstance(errorManagerProvider.get(), getConversationsRelatedProvider.get(), linkConversationsProvider.get());
  }

  public static ConversationsRelatedViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<GetConversationsRelated> getConversationsRelatedProvider,
      Provider<LinkConversations> linkConversationsProvider) {
    return new ConversationsRelatedViewModel_Factory(errorManagerProvider, getConversationsRelatedProvider, linkConversationsProvider);
  }

  public static ConversationsRelatedViewModel newInstance(ErrorManager errorManager,
      GetConversationsRelated getConversationsRelated, LinkConversations linkConversations) {
    // newInstance can be called directly with ready-made dependencies, bypassing the providers
    // entirely.
    return new ConversationsRelatedViewModel(errorManager, getConversationsRelated, linkConversations);
  }
}
