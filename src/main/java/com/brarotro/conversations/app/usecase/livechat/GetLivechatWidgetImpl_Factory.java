/*
 * Supplies GetLivechatWidgetImpl to Dagger: a LivechatManager provider is stored once, resolved on
 * each get(), and its result is passed to newInstance to run the constructor.
 */
package com.brarotro.conversations.app.usecase.livechat;

import com.brarotro.conversations.sdk.managers.LivechatManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLivechatWidgetImpl_Factory implements Factory<GetLivechatWidgetImpl> {
  private final Provider<LivechatManager> livechatManagerProvider;

  public GetLivechatWidgetImpl_Factory(Provider<LivechatManager> livechatManagerProvider) {
    this.livechatManagerProvider = livechatManagerProvider;
  }

  @Override
  public GetLivechatWidgetImpl get() {
    // Each call builds a new object; nothing here checks the manager for null or reuses an earlier
    // result.
    return newInstance(livechatManagerProvider.get());
  }

  public static GetLivechatWidgetImpl_Factory create(
      Provider<LivechatManager> livechatManagerProvider) {
    return new GetLivechatWidgetImpl_Factory(livechatManagerProvider);
  }

  public static GetLivechatWidgetImpl newInstance(LivechatManager livechatManager) {
    return new GetLivechatWidgetImpl(livechatManager);
  }
}
