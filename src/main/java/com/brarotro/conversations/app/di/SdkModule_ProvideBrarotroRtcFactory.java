package com.brarotro.conversations.app.di;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.BrarotroRtcHolder;

/**
 * No inputs, so create() returns the shared BrarotroRtcHolder instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideBrarotroRtcFactory implements Factory<BrarotroRTC> {
  @Override
  public BrarotroRTC get() {
    return provideBrarotroRtc();
  }

  public static SdkModule_ProvideBrarotroRtcFactory create() {
    return BrarotroRtcHolder.INSTANCE;
  }

  public static BrarotroRTC provideBrarotroRtc() {
    // Null from provideBrarotroRtc throws NullPointerException, so BrarotroRTC is never injected as
    // null.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideBrarotroRtc());
  }
}
