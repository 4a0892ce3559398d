/*
 * Yields an EmailManager from the ConversationsMobile SDK via
 * SdkModule.INSTANCE.provideEmailManager. The factory stores the SDK provider at construction.
 * Each get() resolves that provider and then calls the static provideEmailManager, so there is one
 * path to the module and one null check.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.EmailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideEmailManagerFactory implements Factory<EmailManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideEmailManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public EmailManager get() {
    return provideEmailManager(sdkProvider.get());
  }

  public static SdkModule_ProvideEmailManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideEmailManagerFactory(sdkProvider);
  }

  public static EmailManager provideEmailManager(ConversationsMobile sdk) {
    // A null EmailManager from the module ends here with a NullPointerException and is never
    // returned.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideEmailManager(sdk));
  }
}
