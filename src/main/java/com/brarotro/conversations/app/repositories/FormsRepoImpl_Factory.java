/*
 * Provides FormsRepoImpl objects from a forms manager provider and a form DAO provider. Both
 * providers are kept unread until get(), which reads them in that order and delegates construction
 * to newInstance. The manager comes before the DAO here, the reverse of the agent and people
 * factories, and each factory's order follows its own constructor.
 */
package com.brarotro.conversations.app.repositories;

import com.brarotro.conversations.app.db.daos.FormDao;
import com.brarotro.conversations.sdk.managers.FormsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class FormsRepoImpl_Factory implements Factory<FormsRepoImpl> {
  private final Provider<FormsManager> formsManagerProvider;

  // The field is named formsDao, but it holds a single FormDao provider.
  private final Provider<FormDao> formsDaoProvider;

  public FormsRepoImpl_Factory(Provider<FormsManager> formsManagerProvider,
      Provider<FormDao> formsDaoProvider) {
    this.formsManagerProvider = formsManagerProvider;
    this.formsDaoProvider = formsDaoProvider;
  }

  @Override
  public FormsRepoImpl get() {
    // Builds a new repository each call, and nothing is cached in the factory.
    return newInstance(formsManagerProvider.get(), formsDaoProvider.get());
  }

  public static FormsRepoImpl_Factory create(Provider<FormsManager> formsManagerProvider,
      Provider<FormDao> formsDaoProvider) {
    return new FormsRepoImpl_Factory(formsManagerProvider, formsDaoProvider);
  }

  // Used by get() and usable directly when both dependencies are already in hand.
  public static FormsRepoImpl newInstance(FormsManager formsManager, FormDao formsDao) {
    return new FormsRepoImpl(formsManager, formsDao);
  }
}
