/*
 * Hands out TagDao instances. get asks the database provider for an AppDatabase and passes it to
 * DatabaseModule.provideTagDao. The empty scope metadata marks the binding as unscoped, so every
 * get builds a DAO anew. Whether those DAOs share one database depends on the provider given to
 * create.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.TagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for TagDao, built from the database the provider hands out.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideTagDaoFactory implements Factory<TagDao> {
  // Not called until get, so building the factory never opens the database.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTagDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TagDao get() {
    // Gets a fresh database from the provider on each call before building the DAO.
    return provideTagDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTagDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTagDaoFactory(databaseProvider);
  }

  // The database argument goes to the module without a check; only the DAO it returns is checked.
  public static TagDao provideTagDao(AppDatabase database) {
    // Fails fast on a null result instead of handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTagDao(database));
  }
}
