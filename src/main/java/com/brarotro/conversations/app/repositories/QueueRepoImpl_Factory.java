/*
 * Supplies QueueRepoImpl objects built from a queues manager, two DAOs (one for queues and one for
 * transfer queues) and a Context. The qualifier metadata names ApplicationContext, which can only
 * apply to the Context parameter, so the context comes from that qualified binding. Providers are
 * stored untouched at construction and read inside get(), which passes the four values to
 * newInstance in constructor order.
 */
package com.brarotro.conversations.app.repositories;

import android.content.Context;

import com.brarotro.conversations.app.db.daos.QueueDao;
import com.brarotro.conversations.app.db.daos.TransferQueueDao;
import com.brarotro.conversations.sdk.managers.QueuesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QueueRepoImpl_Factory implements Factory<QueueRepoImpl> {
  private final Provider<QueuesManager> queueManagerProvider;

  private final Provider<QueueDao> queueDaoProvider;

  // Separate from queueDaoProvider, so each DAO comes from its own binding.
  private final Provider<TransferQueueDao> transferQueueDaoProvider;

  // The ApplicationContext qualifier recorded on the class applies to this provider's binding.
  private final Provider<Context> contextProvider;

  public QueueRepoImpl_Factory(Provider<QueuesManager> queueManagerProvider,
      Provider<QueueDao> queueDaoProvider, Provider<TransferQueueDao> transferQueueDaoProvider,
      Provider<Context> contextProvider) {
    this.queueManagerProvider = queueManagerProvider;
    this.queueDaoProvider = queueDaoProvider;
    this.transferQueueDaoProvider = transferQueueDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QueueRepoImpl get() {
    // Reads all four providers on every call, manager first and context last, and returns a new
    // repository each time.
    return newInstance(queueManagerProvider.get(), queueDaoProvider.get(), transferQueueDaoProvider.get(), contextProvider.get());
  }

  public static QueueRepoImpl_Factory create(Provider<QueuesManager> queueManagerProvider,
      Provider<QueueDao> queueDaoProvider, Provider<TransferQueueDao> transferQueueDaoProvider,
      Provider<Context> contextProvider) {
    return new QueueRepoImpl_Factory(queueManagerProvider, queueDaoProvider, transferQueueDaoProvider, contextProvider);
  }

  // QueueDao and TransferQueueDao are distinct types, so passing them in the wrong order fails to
  // compile.
  public static QueueRepoImpl newInstance(QueuesManager queueManager, QueueDao queueDao,
      TransferQueueDao transferQueueDao, Context context) {
    return new QueueRepoImpl(queueManager, queueDao, transferQueueDao, context);
  }
}
