/*
 * Builds an Android NotificationManager from a Context by passing it to
 * ManagersModule.Companion.providesNotificationManager. The constructor, reached directly or
 * through create(), only stores the Context provider. Each get() call pulls a Context from it and
 * runs the static providesNotificationManager, which rejects a null result.
 */
package com.brarotro.conversations.app.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagersModule_Companion_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public ManagersModule_Companion_ProvidesNotificationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is read here on every call rather than in the constructor, so nothing is
    // resolved until a NotificationManager is actually requested.
    return providesNotificationManager(contextProvider.get());
  }

  public static ManagersModule_Companion_ProvidesNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new ManagersModule_Companion_ProvidesNotificationManagerFactory(contextProvider);
  }

  public static NotificationManager providesNotificationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ManagersModule.Companion.providesNotificationManager(context));
  }
}
