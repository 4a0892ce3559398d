/*
 * Supplies the ConversationsMobile instance: get() resolves a ConversationsMobileUi from its
 * provider and hands it to SdkModule's provideSdk. The Singleton scope metadata marks the binding
 * as one instance per component, but this factory keeps no cache of its own, and every get() call
 * invokes the module method.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.ui.ConversationsMobileUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideSdkFactory implements Factory<ConversationsMobile> {
  /**
   * The UI object is resolved first and passed in, so building ConversationsMobile depends on
   * ConversationsMobileUi and not the reverse.
   */
  private final Provider<ConversationsMobileUi> sdkUiProvider;

  public SdkModule_ProvideSdkFactory(Provider<ConversationsMobileUi> sdkUiProvider) {
    this.sdkUiProvider = sdkUiProvider;
  }

  @Override
  public ConversationsMobile get() {
    return provideSdk(sdkUiProvider.get());
  }

  public static SdkModule_ProvideSdkFactory create(
      Provider<ConversationsMobileUi> sdkUiProvider) {
    return new SdkModule_ProvideSdkFactory(sdkUiProvider);
  }

  public static ConversationsMobile provideSdk(ConversationsMobileUi sdkUi) {
    // A null result from provideSdk fails here with a NullPointerException instead of spreading
    // into the graph.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideSdk(sdkUi));
  }
}
