/*
 * Builds a ContextCardsManager for injection by giving the ConversationsMobile SDK to
 * SdkModule.INSTANCE.provideContextCardsManager. The constructor only saves the SDK provider, and
 * create() is a thin wrapper around it. get() resolves the provider on demand and passes the SDK
 * to the static method, where a null result is rejected.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.ContextCardsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideContextCardsManagerFactory implements Factory<ContextCardsManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideContextCardsManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ContextCardsManager get() {
    return provideContextCardsManager(sdkProvider.get());
  }

  public static SdkModule_ProvideContextCardsManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideContextCardsManagerFactory(sdkProvider);
  }

  public static ContextCardsManager provideContextCardsManager(ConversationsMobile sdk) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null, so the manager
    // built by the module reaches the caller as is.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideContextCardsManager(sdk));
  }
}
