/*
 * Builds GetQueueImpl objects, each around a QueuesManager taken from a Provider at get time. The
 * factory holds only that provider and no instance.
 */
package com.brarotro.conversations.app.usecase.queues;

import com.brarotro.conversations.sdk.managers.QueuesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetQueueImpl_Factory implements Factory<GetQueueImpl> {
  private final Provider<QueuesManager> queuesManagerProvider;

  public GetQueueImpl_Factory(Provider<QueuesManager> queuesManagerProvider) {
    this.queuesManagerProvider = queuesManagerProvider;
  }

  @Override
  public GetQueueImpl get() {
    // Resolving here rather than in the constructor defers the QueuesManager lookup until a
    // GetQueueImpl is actually requested.
    return newInstance(queuesManagerProvider.get());
  }

  public static GetQueueImpl_Factory create(Provider<QueuesManager> queuesManagerProvider) {
    return new GetQueueImpl_Factory(queuesManagerProvider);
  }

  public static GetQueueImpl newInstance(QueuesManager queuesManager) {
    return new GetQueueImpl(queuesManager);
  }
}
