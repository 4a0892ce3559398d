/*
 * Supplies a QueuesManager to the dependency graph by resolving a ConversationsMobile from its
 * provider and passing it to SdkModule's provideQueuesManager. No scope is recorded, so each get()
 * call runs the module method again rather than reusing an earlier result.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.QueuesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideQueuesManagerFactory implements Factory<QueuesManager> {
  /**
   * Kept as a provider, not a resolved instance, so the ConversationsMobile is fetched only when
   * get() runs.
   */
  private final Provider<ConversationsMobile> sdkProvider;

  public SdkModule_ProvideQueuesManagerFactory(Provider<ConversationsMobile> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public QueuesManager get() {
    return provideQueuesManager(sdkProvider.get());
  }

  public static SdkModule_ProvideQueuesManagerFactory create(
      Provider<ConversationsMobile> sdkProvider) {
    return new SdkModule_ProvideQueuesManagerFactory(sdkProvider);
  }

  public static QueuesManager provideQueuesManager(ConversationsMobile sdk) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null manager.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideQueuesManager(sdk));
  }
}
