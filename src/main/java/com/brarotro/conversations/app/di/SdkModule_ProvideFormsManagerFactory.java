/*
 * Creates a FormsManager by handing the ConversationsMobile SDK to
 * SdkModule.INSTANCE.provideFormsManager. create() and the constructor both only record the SDK
 * provider. The provider is queried inside get(), and the static provideFormsManager checks the
 * module result before returning it.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.FormsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideFormsManagerFactory implements Factory<FormsManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideFormsManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FormsManager get() {
    // No FormsManager is cached here, so each request makes a new call to the module with the SDK
    // returned at that moment.
    return provideFormsManager(sdkProvider.get());
  }

  public static SdkModule_ProvideFormsManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideFormsManagerFactory(sdkProvider);
  }

  public static FormsManager provideFormsManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideFormsManager(sdk));
  }
}
