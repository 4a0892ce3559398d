/*
 * Turns a ConversationsMobile SDK object into an AuthManager by delegating to
 * SdkModule.INSTANCE.provideAuthManager. create() and the public constructor both just keep the
 * SDK provider. The SDK is fetched only when get() runs, and the static provideAuthManager is the
 * single point where the module result is checked.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideAuthManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AuthManager get() {
    // The SDK comes from sdkProvider at this moment, so whatever that provider returns at call
    // time is what the AuthManager is built from.
    return provideAuthManager(sdkProvider.get());
  }

  public static SdkModule_ProvideAuthManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideAuthManagerFactory(sdkProvider);
  }

  public static AuthManager provideAuthManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideAuthManager(sdk));
  }
}
