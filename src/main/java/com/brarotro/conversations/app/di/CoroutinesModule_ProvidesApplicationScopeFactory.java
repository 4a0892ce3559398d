/*
 * Dagger factory for the ApplicationScope CoroutineScope. get() takes the default dispatcher from
 * its provider and passes it to the static providesApplicationScope, which calls the Kotlin module
 * through its singleton INSTANCE and rejects a null result. The component builds this factory
 * through create(), and it can also call the static method directly when it needs no factory
 * object. The ScopeMetadata and QualifierMetadata annotations only record the scope and qualifiers
 * and change nothing at runtime.
 */
package com.brarotro.conversations.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The result carries the ApplicationScope qualifier and is built on the DefaultDispatcher-qualified
 * dispatcher. Singleton scope is applied by the component, and get() alone makes a new scope each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.brarotro.conversations.app.di.ApplicationScope",
    "com.brarotro.conversations.app.di.DefaultDispatcher"
})
@DaggerGenerated
public final class CoroutinesModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CoroutinesModule_ProvidesApplicationScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The dispatcher is resolved when the scope is built, not when the factory is made.
    return providesApplicationScope(defaultDispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesApplicationScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CoroutinesModule_ProvidesApplicationScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope providesApplicationScope(CoroutineDispatcher defaultDispatcher) {
    // A null scope from the module is rejected at injection time.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesApplicationScope(defaultDispatcher));
  }
}
