/*
 * Supplies the CoroutineDispatcher qualified as DefaultDispatcher from CoroutinesModule. The
 * factory has no inputs, and because the binding is unscoped, the module is called on every get().
 */
package com.brarotro.conversations.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.DefaultDispatcherHolder;

@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.DefaultDispatcher")
@DaggerGenerated
public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesModule_ProvidesDefaultDispatcherFactory create() {
    // The factory has no state, so one shared instance from DefaultDispatcherHolder is returned
    // instead of a new object.
    return DefaultDispatcherHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    // A null dispatcher from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDefaultDispatcher());
  }
}
