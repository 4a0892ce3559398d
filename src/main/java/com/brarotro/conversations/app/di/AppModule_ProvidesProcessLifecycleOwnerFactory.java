/*
 * Supplies the process-wide LifecycleOwner that AppModule returns. With empty scope metadata the
 * binding is unscoped, so every get() calls the module again.
 */
package com.brarotro.conversations.app.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ProcessLifecycleOwnerHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  @Override
  public LifecycleOwner get() {
    return providesProcessLifecycleOwner();
  }

  public static AppModule_ProvidesProcessLifecycleOwnerFactory create() {
    // The factory is stateless, so create() returns the one instance kept in
    // ProcessLifecycleOwnerHolder.
    return ProcessLifecycleOwnerHolder.INSTANCE;
  }

  public static LifecycleOwner providesProcessLifecycleOwner() {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesProcessLifecycleOwner());
  }
}
