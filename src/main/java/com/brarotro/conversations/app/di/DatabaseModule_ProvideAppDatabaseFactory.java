/*
 * Supplies the app's Room database to the dependency graph. get asks the context provider for the
 * application context and passes it to DatabaseModule.provideAppDatabase through the static
 * provideAppDatabase, which rejects a null result. create and the constructor only store the
 * provider, so no context is fetched and no database is opened until get runs.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import com.brarotro.conversations.app.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the Room database; the singleton component caches what it returns, so the app opens
 * one database.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  // Read on every get, never at construction.
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider);
  }

  // Throws a NullPointerException when the module returns null, so a missing database fails here
  // rather than at its first use; get goes through this same check.
  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(context));
  }
}
