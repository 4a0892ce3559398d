/*
 * Supplies an AgentDao by taking an AppDatabase from the injected provider and passing it to
 * DatabaseModule.INSTANCE.provideAgentDao. A null result is rejected. The factory stores no DAO,
 * so each get() asks the provider for the database and calls the module again.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.AgentDao;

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
public final class DatabaseModule_ProvideAgentDaoFactory implements Factory<AgentDao> {
  // Read on every get() rather than at construction, so the database is only obtained when a DAO
  // is actually requested.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAgentDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgentDao get() {
    return provideAgentDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAgentDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAgentDaoFactory(databaseProvider);
  }

  public static AgentDao provideAgentDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null for the DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAgentDao(database));
  }
}
