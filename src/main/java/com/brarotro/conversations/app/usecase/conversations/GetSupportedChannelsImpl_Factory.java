/*
 * Builds GetSupportedChannelsImpl objects for Dagger. The use case takes no dependencies, so the
 * factory has no fields, and a single factory instance serves every caller.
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
public final class GetSupportedChannelsImpl_Factory implements Factory<GetSupportedChannelsImpl> {
  @Override
  public GetSupportedChannelsImpl get() {
    return newInstance();
  }

  public static GetSupportedChannelsImpl_Factory create() {
    // Always returns the same factory held by InstanceHolder rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static GetSupportedChannelsImpl newInstance() {
    return new GetSupportedChannelsImpl();
  }

  // The JVM initializes this nested class once, on its first use in create(), so INSTANCE is built
  // lazily and without explicit locking.
  private static final class InstanceHolder {
    private static final GetSupportedChannelsImpl_Factory INSTANCE = new GetSupportedChannelsImpl_Factory();
  }
}
