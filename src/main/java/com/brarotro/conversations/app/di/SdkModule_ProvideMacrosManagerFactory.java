/*
 * Gets a MacrosManager from the ConversationsMobile SDK by calling
 * SdkModule.INSTANCE.provideMacrosManager. The constructor stores the SDK provider, and create()
 * only wraps that constructor. At each get() the SDK is resolved and passed to the static
 * provideMacrosManager, which checks the result for null.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.MacrosManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideMacrosManagerFactory implements Factory<MacrosManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideMacrosManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public MacrosManager get() {
    // The SDK is read at call time, so the MacrosManager is built from whatever sdkProvider
    // returns at that point, not at construction.
    return provideMacrosManager(sdkProvider.get());
  }

  public static SdkModule_ProvideMacrosManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideMacrosManagerFactory(sdkProvider);
  }

  public static MacrosManager provideMacrosManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideMacrosManager(sdk));
  }
}
