/*
 * Builds PeopleRepoImpl objects from a people DAO provider and a people manager provider. The
 * constructor only keeps the providers. get() reads the DAO first and then the manager, and passes
 * both to newInstance, which performs the construction.
 */
package com.brarotro.conversations.app.repositories;

import com.brarotro.conversations.app.db.daos.PeopleDao;
import com.brarotro.conversations.sdk.managers.PeopleManager;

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
public final class PeopleRepoImpl_Factory implements Factory<PeopleRepoImpl> {
  private final Provider<PeopleDao> peopleDaoProvider;

  private final Provider<PeopleManager> peopleManagerProvider;

  public PeopleRepoImpl_Factory(Provider<PeopleDao> peopleDaoProvider,
      Provider<PeopleManager> peopleManagerProvider) {
    this.peopleDaoProvider = peopleDaoProvider;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public PeopleRepoImpl get() {
    // A new repository is created on every call, and no instance is kept between calls.
    return newInstance(peopleDaoProvider.get(), peopleManagerProvider.get());
  }

  public static PeopleRepoImpl_Factory create(Provider<PeopleDao> peopleDaoProvider,
      Provider<PeopleManager> peopleManagerProvider) {
    return new PeopleRepoImpl_Factory(peopleDaoProvider, peopleManagerProvider);
  }

  // Lets callers that already hold a DAO and a manager skip the providers. get() shares this path,
  // so both routes call the same constructor.
  public static PeopleRepoImpl newInstance(PeopleDao peopleDao, PeopleManager peopleManager) {
    return new PeopleRepoImpl(peopleDao, peopleManager);
  }
}
