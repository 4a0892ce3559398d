/*
 * Supplies a BuildVersion by calling ManagersModule.Companion.providesBuildVersion and rejecting a
 * null result. It takes no dependencies and holds no state, so create() returns one shared factory
 * kept in a nested holder class.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagersModule_Companion_ProvidesBuildVersionFactory implements Factory<BuildVersion> {
  @Override
  public BuildVersion get() {
    // Delegates to the static method, so the injected path and a direct call share one null check.
    return providesBuildVersion();
  }

  public static ManagersModule_Companion_ProvidesBuildVersionFactory create() {
    return ManagersModule_Companion_ProvidesBuildVersionFactoryHolder.INSTANCE;
  }

  public static BuildVersion providesBuildVersion() {
    // Throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(ManagersModule.Companion.providesBuildVersion());
  }

  private static final class ManagersModule_Companion_ProvidesBuildVersionFactoryHolder {
    /**
     * Built on the first create() call, when the holder class is initialized; the JVM guarantees
     * this happens once across threads.
     */
    private static final ManagersModule_Companion_ProvidesBuildVersionFactory INSTANCE = new ManagersModule_Companion_ProvidesBuildVersionFactory();
  }
}
