/*
 * Produces the SDK's LocationManager type, not Android's, by passing a ConversationsMobile object
 * to SdkModule.INSTANCE.provideLocationManager. The SDK provider is kept from construction. Each
 * get() resolves it and delegates to the static provideLocationManager, which refuses a null
 * return.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideLocationManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public LocationManager get() {
    // Each invocation makes a separate module call, because nothing is memoised in this factory.
    return provideLocationManager(sdkProvider.get());
  }

  public static SdkModule_ProvideLocationManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideLocationManagerFactory(sdkProvider);
  }

  public static LocationManager provideLocationManager(ConversationsMobile sdk) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideLocationManager(sdk));
  }
}
