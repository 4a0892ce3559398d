/*
 * Dagger factory that builds DownloadTagsImpl around a TagRepo taken from a provider; create wraps
 * a provider into a factory, and newInstance skips the provider when the repo is already in hand.
 */
package com.brarotro.conversations.app.usecase.tags;

import com.brarotro.conversations.app.repositories.TagRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadTagsImpl_Factory implements Factory<DownloadTagsImpl> {
  private final Provider<TagRepo> tagRepoProvider;

  public DownloadTagsImpl_Factory(Provider<TagRepo> tagRepoProvider) {
    this.tagRepoProvider = tagRepoProvider;
  }

  @Override
  public DownloadTagsImpl get() {
    // A new DownloadTagsImpl is built on every call; only the repo may be shared between them.
    return newInstance(tagRepoProvider.get());
  }

  public static DownloadTagsImpl_Factory create(Provider<TagRepo> tagRepoProvider) {
    return new DownloadTagsImpl_Factory(tagRepoProvider);
  }

  public static DownloadTagsImpl newInstance(TagRepo tagRepo) {
    return new DownloadTagsImpl(tagRepo);
  }
}
