/*
 * Base class for IncomingCallService, built on FirebaseMessagingService, that injects the
 * subclass's fields in onCreate through a lazily created component manager. componentManager uses
 * double-checked locking on a volatile field, so at most one manager is made per instance. inject
 * guards itself with a flag, so only its first call injects.
 */
package com.brarotro.conversations.app.services.calls;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncomingCallService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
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
    // Injecting before super.onCreate makes the fields ready before the messaging service's own
    // setup runs.
    inject();
    super.onCreate();
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first turns any later call into a no-op.
      injected = true;
      ((IncomingCallService_GeneratedInjector) generatedComponent()).injectIncomingCallService(UnsafeCasts.<IncomingCallService>unsafeCast(this));
    }
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked: the unlocked read is the fast path, and the locked re-check stops a second
    // manager from being created by a racing thread.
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
