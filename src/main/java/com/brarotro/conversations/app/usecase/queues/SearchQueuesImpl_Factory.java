/*
 * Provides SearchQueuesImpl instances backed by a QueueRepo. The QueueRepo is obtained lazily from
 * its Provider whenever get is called and handed to the constructor through newInstance.
 */
package com.brarotro.conversations.app.usecase.queues;

import com.brarotro.conversations.app.repositories.QueueRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SearchQueuesImpl_Factory implements Factory<SearchQueuesImpl> {
  private final Provider<QueueRepo> queueRepoProvider;

  public SearchQueuesImpl_Factory(Provider<QueueRepo> queueRepoProvider) {
    this.queueRepoProvider = queueRepoProvider;
  }

  @Override
  public SearchQueuesImpl get() {
    return newInstance(queueRepoProvider.get());
  }

  public static SearchQueuesImpl_Factory create(Provider<QueueRepo> queueRepoProvider) {
    return new SearchQueuesImpl_Factory(queueRepoProvider);
  }

  /**
   * Used by get, and also available to callers that already own a QueueRepo. It returns a new
   * object every time.
   */
  public static SearchQueuesImpl newInstance(QueueRepo queueRepo) {
    return new SearchQueuesImpl(queueRepo);
  }
}
