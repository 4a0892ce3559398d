/*
 * Creates ConversationsRepoImpl, which takes the most inputs of the factories shown: a
 * conversations manager, a supported-channels use case, an agent-id use case, the app database and
 * a coroutine dispatcher. The qualifier metadata names DefaultDispatcher, and the dispatcher is
 * the only parameter it can apply to, so the repository gets that binding and not some other
 * CoroutineDispatcher. The constructor only stores the five providers. Each get() reads them all
 * and passes the results to newInstance, which is the single place the constructor is called.
 */
package com.brarotro.conversations.app.repositories;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.usecase.agent.GetAgentId;
import com.brarotro.conversations.app.usecase.conversations.GetSupportedChannels;
import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationsRepoImpl_Factory implements Factory<ConversationsRepoImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  private final Provider<GetSupportedChannels> getSupportedChannelsProvider;

  private final Provider<GetAgentId> getAgentIdProvider;

  // Takes the whole AppDatabase, not one DAO as the other repository factories in this package do.
  private final Provider<AppDatabase> dbProvider;

  // Resolved through the DefaultDispatcher qualifier recorded on the class.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public ConversationsRepoImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider,
      Provider<GetSupportedChannels> getSupportedChannelsProvider,
      Provider<GetAgentId> getAgentIdProvider, Provider<AppDatabase> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
    this.getSupportedChannelsProvider = getSupportedChannelsProvider;
    this.getAgentIdProvider = getAgentIdProvider;
    this.dbProvider = dbProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ConversationsRepoImpl get() {
    // All five providers are read in parameter order on every call, and each call builds a
    // separate repository.
    return newInstance(conversationsManagerProvider.get(), getSupportedChannelsProvider.get(), getAgentIdProvider.get(), dbProvider.get(), defaultDispatcherProvider.get());
  }

  public static ConversationsRepoImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider,
      Provider<GetSupportedChannels> getSupportedChannelsProvider,
      Provider<GetAgentId> getAgentIdProvider, Provider<AppDatabase> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ConversationsRepoImpl_Factory(conversationsManagerProvider, getSupportedChannelsProvider, getAgentIdProvider, dbProvider, defaultDispatcherProvider);
  }

  // Each of the five parameter types is distinct, so swapping arguments is a compile error and not
  // a silent mix-up.
  public static ConversationsRepoImpl newInstance(ConversationsManager conversationsManager,
      GetSupportedChannels getSupportedChannels, GetAgentId getAgentId, AppDatabase db,
      CoroutineDispatcher defaultDispatcher) {
    return new ConversationsRepoImpl(conversationsManager, getSupportedChannels, getAgentId, db, defaultDispatcher);
  }
}
