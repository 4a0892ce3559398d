/*
 * Supplies a ConversationDao by pulling an AppDatabase from its provider and calling
 * DatabaseModule.INSTANCE.provideConversationsDao, with a null check on the result. Each get()
 * repeats both steps, because this factory caches nothing itself.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.db.daos.ConversationDao;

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
public final class DatabaseModule_ProvideConversationsDaoFactory implements Factory<ConversationDao> {
  // Resolved lazily on each get(), so building this factory does not open or create the database.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideConversationsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationDao get() {
    return provideConversationsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideConversationsDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    // Each call returns a new factory; only the provider reference is shared between them.
    return new DatabaseModule_ProvideConversationsDaoFactory(databaseProvider);
  }

  public static ConversationDao provideConversationsDao(AppDatabase database) {
    // A null DAO from the module raises NullPointerException here instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConversationsDao(database));
  }
}
