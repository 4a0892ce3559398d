/*
 * Supplies a QueueDao by passing the AppDatabase from the injected provider to
 * DatabaseModule.INSTANCE.provideQueuesDao and rejecting a null result. get() and the static
 * provideQueuesDao share the same call path. Nothing is cached inside the factory.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.QueueDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideQueuesDaoFactory implements Factory<QueueDao> {
  // Read lazily on each get(), so the database is only touched when a QueueDao is requested.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideQueuesDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QueueDao get() {
    // Each call asks the provider again and calls the module again.
    return provideQueuesDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideQueuesDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideQueuesDaoFactory(databaseProvider);
  }

  public static QueueDao provideQueuesDao(AppDatabase database) {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideQueuesDao(database));
  }
}
