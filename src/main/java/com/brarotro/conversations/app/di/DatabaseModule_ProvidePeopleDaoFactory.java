/*
 * Supplies a PeopleDao by handing the AppDatabase from its provider to
 * DatabaseModule.INSTANCE.providePeopleDao. The module result is checked for null before it is
 * returned. No result is stored, so repeated get() calls rerun the provider and the module method.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.PeopleDao;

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
public final class DatabaseModule_ProvidePeopleDaoFactory implements Factory<PeopleDao> {
  // The database source; it is read only when get() runs, not in the constructor.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePeopleDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PeopleDao get() {
    // Routes through the static method so the instance path and the direct static path share the
    // same null check.
    return providePeopleDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePeopleDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePeopleDaoFactory(databaseProvider);
  }

  public static PeopleDao providePeopleDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePeopleDao(database));
  }
}
