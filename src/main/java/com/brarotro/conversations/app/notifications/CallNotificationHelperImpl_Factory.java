/*
 * Supplies CallNotificationHelperImpl objects to Dagger, built from the application Context and a
 * BuildVersion. The factory keeps both providers and reads them on every get(), so each request
 * constructs a new helper.
 */
package com.brarotro.conversations.app.notifications;

import android.content.Context;

import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallNotificationHelperImpl_Factory implements Factory<CallNotificationHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  public CallNotificationHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<BuildVersion> buildVersionProvider) {
    this.contextProvider = contextProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public CallNotificationHelperImpl get() {
    return newInstance(contextProvider.get(), buildVersionProvider.get());
  }

  // Gives the same result as the public constructor, with the providers passed in the same order.
  public static CallNotificationHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<BuildVersion> buildVersionProvider) {
    return new CallNotificationHelperImpl_Factory(contextProvider, buildVersionProvider);
  }

  public static CallNotificationHelperImpl newInstance(Context context,
      BuildVersion buildVersion) {
    return new CallNotificationHelperImpl(context, buildVersion);
  }
}
