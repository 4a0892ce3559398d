/*
 * Supplies a PeopleManager obtained from a ConversationsMobile SDK object via
 * SdkModule.INSTANCE.providePeopleManager. Only the SDK provider is stored, at construction. Each
 * get() resolves it and delegates to the static providePeopleManager, which rejects a null result
 * with NullPointerException.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.PeopleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidePeopleManagerFactory implements Factory<PeopleManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvidePeopleManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PeopleManager get() {
    // No result is cached, so every request reaches the module again with the SDK that sdkProvider
    // returns at that moment.
    return providePeopleManager(sdkProvider.get());
  }

  public static SdkModule_ProvidePeopleManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvidePeopleManagerFactory(sdkProvider);
  }

  public static PeopleManager providePeopleManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providePeopleManager(sdk));
  }
}
