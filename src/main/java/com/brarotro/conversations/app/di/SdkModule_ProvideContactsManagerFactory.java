/*
 * Supplies a ContactsManager taken from a ConversationsMobile SDK object through
 * SdkModule.INSTANCE.provideContactsManager. The factory holds only the SDK provider. On each
 * get() it resolves the SDK and routes it through the static provideContactsManager, which throws
 * NullPointerException instead of returning null.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.ContactsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideContactsManagerFactory implements Factory<ContactsManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideContactsManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ContactsManager get() {
    // Because nothing is cached, two get() calls make two separate module calls.
    return provideContactsManager(sdkProvider.get());
  }

  public static SdkModule_ProvideContactsManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideContactsManagerFactory(sdkProvider);
  }

  public static ContactsManager provideContactsManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideContactsManager(sdk));
  }
}
