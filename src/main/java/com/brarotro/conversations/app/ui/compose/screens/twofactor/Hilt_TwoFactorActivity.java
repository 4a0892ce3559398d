/*
 * Base class for TwoFactorActivity that wires in Hilt member injection. The constructor registers
 * a context-available listener, and inject casts the activity's generated component to the
 * TwoFactorActivity injector and injects this instance.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor;

import com.brarotro.conversations.app.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ActivityContextAvailableListener;

public abstract class Hilt_TwoFactorActivity extends BaseActivity {
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ActivityContextAvailableListener(this, 5));
  }

  public Hilt_TwoFactorActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public void inject() {
    // The injected flag turns repeat calls into no-ops, so members are injected at most once for
    // each activity instance.
    if (injected) {
      return;
    }
    injected = true;
    ((TwoFactorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTwoFactorActivity(UnsafeCasts.<TwoFactorActivity>unsafeCast(this));
  }
}
