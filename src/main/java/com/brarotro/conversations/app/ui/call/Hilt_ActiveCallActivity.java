/*
 * Base class for ActiveCallActivity that runs its field injection once a context is available,
 * through a listener registered in the constructor that calls inject.
 */
package com.brarotro.conversations.app.ui.call;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brarotro.conversations.app.ui.base.BaseMessageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActiveCallActivity extends BaseMessageActivity {
  /**
   * Keeps injection to a single run if inject is reached more than once.
   */
  private boolean injected = false;

  public Hilt_ActiveCallActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // Assumes this activity can hand out its component; if that component does not implement
      // ActiveCallActivity_GeneratedInjector, the next cast throws ClassCastException.
      Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent();
      ((ActiveCallActivity_GeneratedInjector) component).injectActiveCallActivity(UnsafeCasts.<ActiveCallActivity>unsafeCast(this));
    }
  }
}
