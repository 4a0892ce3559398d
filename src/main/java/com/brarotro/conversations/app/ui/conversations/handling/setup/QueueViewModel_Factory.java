/*
 * Builds QueueViewModel instances for Dagger. The constructor stores a SearchQueues provider. Each
 * get() takes a SearchQueues from that provider and passes it to newInstance, which calls the view
 * model constructor.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import com.brarotro.conversations.app.usecase.queues.SearchQueues;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueViewModel_Factory implements Factory<QueueViewModel> {
  private final Provider<SearchQueues> searchQueuesProvider;

  public QueueViewModel_Factory(Provider<SearchQueues> searchQueuesProvider) {
    this.searchQueuesProvider = searchQueuesProvider;
  }

  @Override
  public QueueViewModel get() {
    // The provider is queried on every call, so each get() builds a new view model; whether
    // SearchQueues is shared depends on how its provider is scoped.
    return newInstance(searchQueuesProvider.get());
  }

  public static QueueViewModel_Factory create(Provider<SearchQueues> searchQueuesProvider) {
    return new QueueViewModel_Factory(searchQueuesProvider);
  }

  public static QueueViewModel newInstance(SearchQueues searchQueues) {
    return new QueueViewModel(searchQueues);
  }
}
