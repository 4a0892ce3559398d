/*
 * Supplies a FormDao by calling DatabaseModule.INSTANCE.provideFormDao with the AppDatabase its
 * provider yields, and fails on a null result. The static provideFormDao lets callers that already
 * hold a database skip the provider.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.FormDao;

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
public final class DatabaseModule_ProvideFormDaoFactory implements Factory<FormDao> {
  // Queried on every get(); the factory never keeps the database or the DAO it produces.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideFormDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FormDao get() {
    // The database is fetched first because the module method needs it as its argument.
    return provideFormDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideFormDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFormDaoFactory(databaseProvider);
  }

  public static FormDao provideFormDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFormDao(database));
  }
}
