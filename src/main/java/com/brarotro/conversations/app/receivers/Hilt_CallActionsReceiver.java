/*
 * Base class for CallActionsReceiver that injects its fields the first time a broadcast arrives.
 * It uses the singleton component reached through the receiving Context.
 */
package com.brarotro.conversations.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_CallActionsReceiver extends BroadcastReceiver {
  /**
   * Volatile so that the first, unlocked check sees a true written by another thread. Together
   * with the lock, this means a successful injection runs only once per receiver object.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          CallActionsReceiver_GeneratedInjector generatedInjector = (CallActionsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          CallActionsReceiver receiver = UnsafeCasts.<CallActionsReceiver>unsafeCast(this);
          // Inject members for the receiver
          generatedInjector.injectCallActionsReceiver(receiver);
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive before using injected fields, as @CallSuper signals.
    inject(context);
  }
}
