/*
 * Provides TagRepoImpl objects from a tags manager provider and a tag DAO provider. The
 * constructor only stores them, and get() reads both, manager first, then delegates to newInstance
 * for the constructor call.
 */
package com.brarotro.conversations.app.repositories;

import com.brarotro.conversations.app.db.daos.TagDao;
import com.brarotro.conversations.sdk.managers.TagsManager;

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
public final class TagRepoImpl_Factory implements Factory<TagRepoImpl> {
  private final Provider<TagsManager> tagManagerProvider;

  private final Provider<TagDao> tagDaoProvider;

  public TagRepoImpl_Factory(Provider<TagsManager> tagManagerProvider,
      Provider<TagDao> tagDaoProvider) {
    this.tagManagerProvider = tagManagerProvider;
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public TagRepoImpl get() {
    // Both providers are read again on every call, so each call returns a new repository.
    return newInstance(tagManagerProvider.get(), tagDaoProvider.get());
  }

  public static TagRepoImpl_Factory create(Provider<TagsManager> tagManagerProvider,
      Provider<TagDao> tagDaoProvider) {
    return new TagRepoImpl_Factory(tagManagerProvider, tagDaoProvider);
  }

  // Takes resolved values directly, and get() uses it too, so there is one construction path.
  public static TagRepoImpl newInstance(TagsManager tagManager, TagDao tagDao) {
    return new TagRepoImpl(tagManager, tagDao);
  }
}
