/*
 * Sits between BaseVMFragment and WrapUpFragment. It passes the view-model class up to the base
 * and, when the base calls inject(), fills WrapUpFragment's fields through its component.
 */
package com.brarotro.conversations.app.ui.call.wrapup;

import androidx.lifecycle.ViewModel;
import kotlin.reflect.KClass;
import com.brarotro.conversations.app.ui.base.BaseVMFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of WrapUpFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects WrapUpFragment's own members, once.
 */
public abstract class Hilt_WrapUpFragment<VM extends ViewModel> extends BaseVMFragment<VM> {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_WrapUpFragment(KClass<VM> vmCLass) {
    super(vmCLass);
  }


  /**
   * The unsafe cast assumes the running instance is a WrapUpFragment. Any other subclass would
   * fail inside injection.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((WrapUpFragment_GeneratedInjector) this.generatedComponent()).injectWrapUpFragment(UnsafeCasts.<WrapUpFragment>unsafeCast(this));
    }
  }
}
