/*
 * Base for WrapUpActivity that performs member injection once the activity receives a Context. The
 * constructor registers a context-available listener. That listener calls inject(), which casts
 * the activity to its component holder, takes the WrapUpActivity injector from it and fills the
 * activity's injected members.
 */
package com.brarotro.conversations.app.ui.call.wrapup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brarotro.conversations.app.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WrapUpActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_WrapUpActivity() {
    // Registration happens in the constructor, so the listener is in place before any context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        }
    );
  }

  @Override
  public void inject() {
    // The injected flag makes later calls no-ops, so a repeated context callback or an explicit
    // inject() call never injects members twice.
    if (injected) {
      return;
    }
    injected = true;
    // The cast chain succeeds only if this object is a GeneratedComponentManagerHolder whose
    // component implements WrapUpActivity_GeneratedInjector. Otherwise a ClassCastException is
    // thrown here.
    WrapUpActivity_GeneratedInjector injector = ((WrapUpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
    injector.injectWrapUpActivity(UnsafeCasts.<WrapUpActivity>unsafeCast(this));
  }
}
