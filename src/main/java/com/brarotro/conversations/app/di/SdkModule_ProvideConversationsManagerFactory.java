/*
 * Provides a ConversationsManager by passing a ConversationsMobile SDK object to
 * SdkModule.INSTANCE.provideConversationsManager. The SDK provider is the only state and is set
 * once in the constructor. Each get() resolves it and calls the static
 * provideConversationsManager, which makes a null module result fail with NullPointerException.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideConversationsManagerFactory implements Factory<ConversationsManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideConversationsManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ConversationsManager get() {
    // The SDK is looked up inside get(), not at construction, so building this factory does not
    // require the SDK to exist yet.
    return provideConversationsManager(sdkProvider.get());
  }

  public static SdkModule_ProvideConversationsManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideConversationsManagerFactory(sdkProvider);
  }

  public static ConversationsManager provideConversationsManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideConversationsManager(sdk));
  }
}
