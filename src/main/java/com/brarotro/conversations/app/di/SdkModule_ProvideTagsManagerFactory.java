/*
 * Supplies a TagsManager by resolving ConversationsMobile and calling SdkModule's
 * provideTagsManager with it. It follows the same path as the queues manager factory, differing
 * only in the manager returned. With no scope recorded, every get() asks the module again.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.TagsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideTagsManagerFactory implements Factory<TagsManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideTagsManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public TagsManager get() {
    return provideTagsManager(sdkProvider.get());
  }

  public static SdkModule_ProvideTagsManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideTagsManagerFactory(sdkProvider);
  }

  public static TagsManager provideTagsManager(ConversationsMobile sdk) {
    // Throws a NullPointerException if provideTagsManager returns null, so a null manager never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideTagsManager(sdk));
  }
}
