/*
 * Base class for MmSdkReceiver that injects its fields on the first onReceive, through the
 * singleton component obtained from the Context.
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
public abstract class Hilt_MmSdkReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          // Fails with a ClassCastException if the component behind this Context does not
          // implement the entry point.
          MmSdkReceiver_GeneratedInjector generatedInjector = (MmSdkReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          MmSdkReceiver receiver = UnsafeCasts.<MmSdkReceiver>unsafeCast(this);
          // Inject members for the receiver
          generatedInjector.injectMmSdkReceiver(receiver);
          // Set only after injection returns. If the injector throws, the flag stays false and the
          // next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
