/*
 * Base Service for ActiveCallService that creates its component manager lazily and injects the
 * subclass's fields in onCreate. componentManager uses double-checked locking on a volatile field,
 * so at most one manager is created per instance. inject sets a flag before it runs, so later
 * calls do nothing.
 */
package com.brarotro.conversations.app.services.calls;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActiveCallService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the component manager. This method will only be called once.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the injected fields are already set when the
    // platform's create logic and subclass code run.
    inject();
    super.onCreate();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a repeat call to inject does not inject
      // twice.
      injected = true;
      ((ActiveCallService_GeneratedInjector) generatedComponent()).injectActiveCallService(UnsafeCasts.<ActiveCallService>unsafeCast(this));
    }
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
