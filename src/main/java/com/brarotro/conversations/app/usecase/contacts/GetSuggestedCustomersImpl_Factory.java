package com.brarotro.conversations.app.usecase.contacts;

import com.brarotro.conversations.sdk.managers.ConversationsManager;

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
public final class GetSuggestedCustomersImpl_Factory implements Factory<GetSuggestedCustomersImpl> {
  // Unlike the other factories in the contacts package, the dependency here is
  // ConversationsManager and not ContactsManager.
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetSuggestedCustomersImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetSuggestedCustomersImpl get() {
    return newInstance(conversationsManagerProvider.get());
  }

  public static GetSuggestedCustomersImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetSuggestedCustomersImpl_Factory(conversationsManagerProvider);
  }

  // Direct construction for callers that already hold a ConversationsManager.
  public static GetSuggestedCustomersImpl newInstance(ConversationsManager conversationsManager) {
    return new GetSuggestedCustomersImpl(conversationsManager);
  }
}
