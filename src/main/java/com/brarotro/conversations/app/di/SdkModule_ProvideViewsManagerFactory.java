/*
 * Supplies the ViewsManager, which is taken from the UI object rather than the core SDK: get()
 * resolves a ConversationsMobileUi and passes it to SdkModule's provideViewsManager. No scope is
 * recorded, so each get() makes a fresh call to the module.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ui.ConversationsMobileUi;
import com.brarotro.conversations.sdk.ui.managers.ViewsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideViewsManagerFactory implements Factory<ViewsManager> {
  /**
   * Resolved only inside get(), so creating this factory does not build the UI object.
   */
  private final Provider<ConversationsMobileUi> sdkUiProvider;

  public SdkModule_ProvideViewsManagerFactory(Provider<ConversationsMobileUi> sdkUiProvider) {
    this.sdkUiProvider = sdkUiProvider;
  }

  @Override
  public ViewsManager get() {
    return provideViewsManager(sdkUiProvider.get());
  }

  public static SdkModule_ProvideViewsManagerFactory create(
      Provider<ConversationsMobileUi> sdkUiProvider) {
    return new SdkModule_ProvideViewsManagerFactory(sdkUiProvider);
  }

  public static ViewsManager provideViewsManager(ConversationsMobileUi sdkUi) {
    // Throws a NullPointerException if provideViewsManager returns null.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideViewsManager(sdkUi));
  }
}
