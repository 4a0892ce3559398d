/*
 * Derives an AgentsManager from a ConversationsMobile instance through
 * SdkModule.INSTANCE.provideAgentManager. The SDK provider is stored once. Each get() resolves
 * that provider and goes through the static provideAgentManager, so direct static callers and
 * provider-based callers share the same null check.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.AgentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideAgentManagerFactory implements Factory<AgentsManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideAgentManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AgentsManager get() {
    return provideAgentManager(sdkProvider.get());
  }

  public static SdkModule_ProvideAgentManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideAgentManagerFactory(sdkProvider);
  }

  public static AgentsManager provideAgentManager(ConversationsMobile sdk) {
    // If the module method returns null, a NullPointerException is thrown here instead of passing
    // null on to a consumer.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideAgentManager(sdk));
  }
}
