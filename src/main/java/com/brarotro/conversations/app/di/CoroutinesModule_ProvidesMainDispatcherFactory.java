/*
 * Supplies the main coroutine dispatcher by calling CoroutinesModule.INSTANCE and rejecting a null
 * result. Both get() and the static providesMainDispatcher take this one path. The factory holds
 * no state, so create() hands out one shared instance kept in a nested holder class instead of
 * building a new factory each time.
 */
package com.brarotro.conversations.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier recorded here ties the binding to MainDispatcher, so only injection points marked
 * with that qualifier receive this dispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CoroutinesModule_ProvidesMainDispatcherFactory create() {
    return CoroutinesModule_ProvidesMainDispatcherFactoryHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null dispatcher.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesMainDispatcher());
  }

  private static final class CoroutinesModule_ProvidesMainDispatcherFactoryHolder {
    /**
     * Built when the holder class is first initialized, on the first create() call; JVM class
     * initialization makes this lazy and once-only even across threads.
     */
    private static final CoroutinesModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesMainDispatcherFactory();
  }
}
