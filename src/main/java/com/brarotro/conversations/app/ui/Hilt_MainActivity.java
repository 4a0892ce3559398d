/*
 * Prepares field injection for MainActivity: the constructor registers an
 * ActivityContextAvailableListener for this activity, and inject pulls the MainActivity injector
 * from the activity's generated component and applies it, at most once because of the injected
 * flag.
 */
package com.brarotro.conversations.app.ui;

import com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ActivityContextAvailableListener;

/**
 * Base class for MainActivity; injection is set to run once a context is available, before the
 * subclass uses its fields.
 */
public abstract class Hilt_MainActivity extends BaseUpdateCheckActivity {
  /**
   * Guards against injecting twice if inject is reached more than once.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection happens on the first context-available callback.
    addOnContextAvailableListener(new ActivityContextAvailableListener(this, 3));
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so a repeat call during injection does nothing.
    if (!injected) {
      // unsafeCast does unchecked casts, so this line assumes the runtime object is a MainActivity
      // that also holds a generated component.
      injected = true;
      ((MainActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
