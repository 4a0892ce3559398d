/*
 * Builds CallsRestrictionsImpl objects for Dagger from two providers, one for the call
 * notification helper and one for the build version. The providers are stored unresolved and
 * queried only inside get(), which passes both results to newInstance in the constructor's order.
 * create() is the static way to build the factory from providers, while newInstance() constructs
 * directly from dependencies already in hand.
 */
package com.brarotro.conversations.app.usecase.call;

import com.brarotro.conversations.app.notifications.CallNotificationHelper;
import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallsRestrictionsImpl_Factory implements Factory<CallsRestrictionsImpl> {
  private final Provider<CallNotificationHelper> callNotificationHelperProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  public CallsRestrictionsImpl_Factory(
      Provider<CallNotificationHelper> callNotificationHelperProvider,
      Provider<BuildVersion> buildVersionProvider) {
    this.callNotificationHelperProvider = callNotificationHelperProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public CallsRestrictionsImpl get() {
    // Each call resolves both providers and constructs a new CallsRestrictionsImpl; whether the
    // helper and build version are shared instances depends on how their bindings are scoped.
    return newInstance(callNotificationHelperProvider.get(), buildVersionProvider.get());
  }

  public static CallsRestrictionsImpl_Factory create(
      Provider<CallNotificationHelper> callNotificationHelperProvider,
      Provider<BuildVersion> buildVersionProvider) {
    return new CallsRestrictionsImpl_Factory(callNotificationHelperProvider, buildVersionProvider);
  }

  public static CallsRestrictionsImpl newInstance(CallNotificationHelper callNotificationHelper,
      BuildVersion buildVersion) {
    return new CallsRestrictionsImpl(callNotificationHelper, buildVersion);
  }
}
