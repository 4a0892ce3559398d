/*
 * Supplies a TransferQueueDao by taking an AppDatabase from its provider and calling
 * DatabaseModule.INSTANCE.provideTransferQueueDao, with a null check on the result. Like the other
 * DAO factories, it stores only the provider and rebuilds its output on every get().
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.TransferQueueDao;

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
public final class DatabaseModule_ProvideTransferQueueDaoFactory implements Factory<TransferQueueDao> {
  // Consulted on each get() instead of at construction, which keeps creating the factory free of
  // database work.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTransferQueueDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransferQueueDao get() {
    // The database is obtained before the module call because the module method takes it as its
    // only input.
    return provideTransferQueueDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTransferQueueDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTransferQueueDaoFactory(databaseProvider);
  }

  public static TransferQueueDao provideTransferQueueDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTransferQueueDao(database));
  }
}
