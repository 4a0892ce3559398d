/*
 * Exposes the ConversationsLogger built by SdkModule.INSTANCE.provideConversationLogger, which
 * takes no arguments. get() simply forwards to the static provideConversationLogger, where a null
 * logger is rejected.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ConversationsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConversationLoggerHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideConversationLoggerFactory implements Factory<ConversationsLogger> {
  @Override
  public ConversationsLogger get() {
    return provideConversationLogger();
  }

  public static SdkModule_ProvideConversationLoggerFactory create() {
    // With no stored dependencies, one factory instance from ConversationLoggerHolder is enough
    // for every create() caller.
    return ConversationLoggerHolder.INSTANCE;
  }

  public static ConversationsLogger provideConversationLogger() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideConversationLogger());
  }
}
