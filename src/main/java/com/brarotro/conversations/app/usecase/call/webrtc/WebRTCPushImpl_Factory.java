package com.brarotro.conversations.app.usecase.call.webrtc;

import android.content.Context;

import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.usecase.conversations.InfoMessages;
import com.brarotro.webrtc.sdk.api.BrarotroRTC;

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
    "rawtypes"
})
public final class WebRTCPushImpl_Factory implements Factory<WebRTCPushImpl> {
  private final Provider<Context> contextProvider;

  // Declared with the CreateWebRTCToken type and not CreateWebRTCTokenImpl, so whichever binding
  // supplies that type is used here.
  private final Provider<CreateWebRTCToken> createWebRTCTokenProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  private final Provider<InfoMessages> infoMessagesProvider;

  private final Provider<BrarotroRTC> brarotroRTCProvider;

  public WebRTCPushImpl_Factory(Provider<Context> contextProvider,
      Provider<CreateWebRTCToken> createWebRTCTokenProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<InfoMessages> infoMessagesProvider, Provider<BrarotroRTC> brarotroRTCProvider) {
    this.contextProvider = contextProvider;
    this.createWebRTCTokenProvider = createWebRTCTokenProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.optionsManagerProvider = optionsManagerProvider;
    this.infoMessagesProvider = infoMessagesProvider;
    this.brarotroRTCProvider = brarotroRTCProvider;
  }

  @Override
  public WebRTCPushImpl get() {
    return newInstance(contextProvider.get(), createWebRTCTokenProvider.get(), sessionManagerProvider.get(), optionsManagerProvider.get(), infoMessagesProvider.get(), brarotroRTCProvider.get());
  }

  public static WebRTCPushImpl_Factory create(Provider<Context> contextProvider,
      Provider<CreateWebRTCToken> createWebRTCTokenProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<InfoMessages> infoMessagesProvider, Provider<BrarotroRTC> brarotroRTCProvider) {
    return new WebRTCPushImpl_Factory(contextProvider, createWebRTCTokenProvider, sessionManagerProvider, optionsManagerProvider, infoMessagesProvider, brarotroRTCProvider);
  }

  // Argument order must match the WebRTCPushImpl constructor, because get() forwards the provider
  // results in this order.
  public static WebRTCPushImpl newInstance(Context context,
      CreateWebRTCToken createWebRTCToken, SessionManager sessionManager,
      OptionsManager optionsManager, InfoMessages infoMessages, BrarotroRTC brarotroRTC) {
    return new WebRTCPushImpl(context, createWebRTCToken, sessionManager, optionsManager, infoMessages, brarotroRTC);
  }
}
