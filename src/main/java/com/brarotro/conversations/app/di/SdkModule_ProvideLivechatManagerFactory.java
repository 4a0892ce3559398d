/*
 * Supplies a LivechatManager derived from a ConversationsMobile SDK object through
 * SdkModule.INSTANCE.provideLivechatManager. Its only field is the SDK provider, fixed in the
 * constructor. get() resolves the SDK when asked and sends it through the static
 * provideLivechatManager, where a null result is turned into a NullPointerException.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.LivechatManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideLivechatManagerFactory implements Factory<LivechatManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideLivechatManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public LivechatManager get() {
    // Resolving the SDK here, rather than at construction, delays any SDK work until a
    // LivechatManager is first needed.
    return provideLivechatManager(sdkProvider.get());
  }

  public static SdkModule_ProvideLivechatManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideLivechatManagerFactory(sdkProvider);
  }

  public static LivechatManager provideLivechatManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideLivechatManager(sdk));
  }
}
