/*
 * Ties App to its singleton graph through an ApplicationComponentManager created when the
 * application object is constructed. onCreate injects App's fields before calling
 * Application.onCreate, and the injected flag makes any later hiltInternalInject call do nothing.
 */
package com.brarotro.conversations.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of App: it owns the singleton component, built on first use through
 * SingletonComponentSupplier, and injects App's fields before App's onCreate body runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guard that limits field injection to a single run per application object.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new SingletonComponentSupplier(this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate; because the method is marked CallSuper, an override in App must
    // call it, or App's fields are never set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injection call, so a second call that arrives while injection
      // is still running skips the work instead of injecting twice.
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
