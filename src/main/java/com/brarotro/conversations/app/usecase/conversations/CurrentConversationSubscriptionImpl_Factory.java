/*
 * Builds CurrentConversationSubscriptionImpl objects for Dagger from three providers: a
 * ConversationsManager and the GetCustomerProfile and GetQueue use cases. The constructor or
 * create() stores the providers in final fields. On every call, get() resolves all three, and
 * newInstance() passes them to the CurrentConversationSubscriptionImpl constructor in the same
 * order. Nothing is cached, so each get() returns a new object.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfile;
import com.brarotro.conversations.app.usecase.queues.GetQueue;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CurrentConversationSubscriptionImpl_Factory implements Factory<CurrentConversationSubscriptionImpl> {
  // Final and set only in the constructor, so the providers cannot change after create().
  private final Provider<ConversationsManager> conversationsManagerProvider;

  private final Provider<GetCustomerProfile> getCustomerProfileProvider;

  private final Provider<GetQueue> getQueueProvider;

  public CurrentConversationSubscriptionImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider,
      Provider<GetCustomerProfile> getCustomerProfileProvider, Provider<GetQueue> getQueueProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
    this.getCustomerProfileProvider = getCustomerProfileProvider;
    this.getQueueProvider = getQueueProvider;
  }

  @Override
  public CurrentConversationSubscriptionImpl get() {
    // Arguments are resolved left to right: manager, then customer profile, then queue. If any
    // provider throws, no instance is built and the exception reaches the caller.
    return newInstance(conversationsManagerProvider.get(), getCustomerProfileProvider.get(), getQueueProvider.get());
  }

  public static CurrentConversationSubscriptionImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider,
      Provider<GetCustomerProfile> getCustomerProfileProvider, Provider<GetQueue> getQueueProvider) {
    // A plain constructor call, so each create() returns a distinct factory even when given the
    // same providers.
    return new CurrentConversationSubscriptionImpl_Factory(conversationsManagerProvider, getCustomerProfileProvider, getQueueProvider);
  }

  public static CurrentConversationSubscriptionImpl newInstance(
      ConversationsManager conversationsManager, GetCustomerProfile getCustomerProfile,
      GetQueue getQueue) {
    return new CurrentConversationSubscriptionImpl(conversationsManager, getCustomerProfile, getQueue);
  }
}
