/*
 * Builds SendLogoutIntentImpl objects from two dependencies: an application-qualified Context and
 * a HasIbssoToken use case. get resolves both providers, Context first, and hands them to
 * newInstance, which calls the constructor in that same order. Every call produces a new object.
 */
package com.brarotro.conversations.app.usecase.login;

import android.content.Context;

import com.brarotro.conversations.app.usecase.agent.HasIbssoToken;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class SendLogoutIntentImpl_Factory implements Factory<SendLogoutIntentImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Queried once per get call, so each new SendLogoutIntentImpl receives whatever this provider
   * returns at that moment.
   */
  private final Provider<HasIbssoToken> hasIbssoTokenProvider;

  public SendLogoutIntentImpl_Factory(Provider<Context> contextProvider,
      Provider<HasIbssoToken> hasIbssoTokenProvider) {
    this.contextProvider = contextProvider;
    this.hasIbssoTokenProvider = hasIbssoTokenProvider;
  }

  @Override
  public SendLogoutIntentImpl get() {
    return newInstance(contextProvider.get(), hasIbssoTokenProvider.get());
  }

  public static SendLogoutIntentImpl_Factory create(Provider<Context> contextProvider,
      Provider<HasIbssoToken> hasIbssoTokenProvider) {
    return new SendLogoutIntentImpl_Factory(contextProvider, hasIbssoTokenProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; no providers are
   * involved.
   */
  public static SendLogoutIntentImpl newInstance(Context context, HasIbssoToken hasIbssoToken) {
    return new SendLogoutIntentImpl(context, hasIbssoToken);
  }
}
