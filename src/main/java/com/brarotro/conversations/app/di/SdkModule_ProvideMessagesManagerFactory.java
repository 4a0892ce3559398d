/*
 * Builds a MessagesManager by handing the ConversationsMobile SDK to
 * SdkModule.INSTANCE.provideMessagesManager. The SDK provider is the factory's only state and is
 * set once. get() resolves it on demand and forwards to the static provideMessagesManager, the one
 * spot where a null module result throws.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.MessagesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideMessagesManagerFactory implements Factory<MessagesManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideMessagesManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public MessagesManager get() {
    return provideMessagesManager(sdkProvider.get());
  }

  public static SdkModule_ProvideMessagesManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideMessagesManagerFactory(sdkProvider);
  }

  public static MessagesManager provideMessagesManager(ConversationsMobile sdk) {
    // A non-null manager passes through unchanged, while null raises a NullPointerException here
    // instead of reaching the injected class.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideMessagesManager(sdk));
  }
}
