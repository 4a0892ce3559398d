/*
 * Supplies MessageNotificationHelperImpl objects to Dagger from the application Context and a
 * BuildVersion, in the same way as the call notification factory in this package. Both providers
 * are held for the factory's lifetime and queried on every get(), which always constructs a fresh
 * helper.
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
public final class MessageNotificationHelperImpl_Factory implements Factory<MessageNotificationHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  public MessageNotificationHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<BuildVersion> buildVersionProvider) {
    this.contextProvider = contextProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public MessageNotificationHelperImpl get() {
    // Context is fetched before BuildVersion. If either provider throws, no helper is constructed.
    return newInstance(contextProvider.get(), buildVersionProvider.get());
  }

  public static MessageNotificationHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<BuildVersion> buildVersionProvider) {
    return new MessageNotificationHelperImpl_Factory(contextProvider, buildVersionProvider);
  }

  // Skips the providers entirely, so the caller must supply the Context itself. The metadata above
  // expects the application Context here.
  public static MessageNotificationHelperImpl newInstance(Context context,
      BuildVersion buildVersion) {
    return new MessageNotificationHelperImpl(context, buildVersion);
  }
}
