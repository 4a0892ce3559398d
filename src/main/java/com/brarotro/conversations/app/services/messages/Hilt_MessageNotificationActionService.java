/*
 * Base Service for MessageNotificationActionService that creates a component manager on first use
 * and injects the subclass's fields during onCreate. componentManager uses double-checked locking
 * on a volatile field, so at most one manager exists per instance. The injected flag makes inject
 * idempotent, so it can be called again without repeating the injection.
 */
package com.brarotro.conversations.app.services.messages;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageNotificationActionService extends Service implements GeneratedComponentManagerHolder {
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
    // This runs ahead of super.onCreate so the fields are set before the base Service's create
    // logic or subclass code needs them.
    inject();
    super.onCreate();
  }

  public void inject() {
    if (!injected) {
      // The flag is flipped before injection, so any later inject call returns at once.
      injected = true;
      ((MessageNotificationActionService_GeneratedInjector) generatedComponent()).injectMessageNotificationActionService(UnsafeCasts.<MessageNotificationActionService>unsafeCast(this));
    }
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked check avoids locking once the manager is set, and the re-check under the lock
    // ensures only one manager is created.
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
