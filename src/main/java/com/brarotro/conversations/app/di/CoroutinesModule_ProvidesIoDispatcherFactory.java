/*
 * Supplies the CoroutineDispatcher qualified as IoDispatcher from CoroutinesModule, with no inputs
 * and no caching in the factory.
 */
package com.brarotro.conversations.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.IoDispatcherHolder;

@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.IoDispatcher")
@DaggerGenerated
public final class CoroutinesModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutinesModule_ProvidesIoDispatcherFactory create() {
    // The factory is stateless, so create() hands out the single instance in IoDispatcherHolder.
    return IoDispatcherHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // A null dispatcher from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesIoDispatcher());
  }
}
