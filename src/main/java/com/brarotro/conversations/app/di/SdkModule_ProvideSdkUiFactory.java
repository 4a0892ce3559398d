/*
 * Builds the ConversationsMobileUi from the application Context and a ConversationsLogger by
 * delegating to SdkModule's provideSdkUi. ConversationsMobileUi is the type that
 * SdkModule_ProvideSdkFactory and SdkModule_ProvideViewsManagerFactory request through their
 * providers. Singleton scope is recorded only as metadata; the factory itself calls the module
 * again on every get().
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import com.brarotro.conversations.sdk.ConversationsLogger;
import com.brarotro.conversations.sdk.ui.ConversationsMobileUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SdkModule_ProvideSdkUiFactory implements Factory<ConversationsMobileUi> {
  /**
   * This provider should yield the application Context, as the ApplicationContext qualifier
   * recorded on the class marks, not a shorter-lived Activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConversationsLogger> loggerProvider;

  public SdkModule_ProvideSdkUiFactory(Provider<Context> contextProvider,
      Provider<ConversationsLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConversationsMobileUi get() {
    // The Context is resolved before the logger, and both are resolved anew on each call; if
    // either provider throws, the module method is never reached.
    return provideSdkUi(contextProvider.get(), loggerProvider.get());
  }

  public static SdkModule_ProvideSdkUiFactory create(Provider<Context> contextProvider,
      Provider<ConversationsLogger> loggerProvider) {
    return new SdkModule_ProvideSdkUiFactory(contextProvider, loggerProvider);
  }

  public static ConversationsMobileUi provideSdkUi(Context context, ConversationsLogger logger) {
    // Throws a NullPointerException if provideSdkUi returns null.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideSdkUi(context, logger));
  }
}
