/*
 * Builds InfoMessagesImpl objects for Dagger. The use case has no constructor arguments, so there
 * are no providers, and create() hands out a single factory held in InstanceHolder.
 */
package com.brarotro.conversations.app.usecase.conversations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InfoMessagesImpl_Factory implements Factory<InfoMessagesImpl> {
  @Override
  public InfoMessagesImpl get() {
    // Each call still constructs a new InfoMessagesImpl; only the factory is shared.
    return newInstance();
  }

  public static InfoMessagesImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfoMessagesImpl newInstance() {
    return new InfoMessagesImpl();
  }

  // The JVM initializes this class on first access, so INSTANCE is created once.
  private static final class InstanceHolder {
    private static final InfoMessagesImpl_Factory INSTANCE = new InfoMessagesImpl_Factory();
  }
}
