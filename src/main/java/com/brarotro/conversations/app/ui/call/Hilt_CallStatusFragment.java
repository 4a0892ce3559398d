/*
 * Keeps CallStatusFragment on BaseCallFragment, the base the call screens share, and points
 * inject() at CallStatusFragment's own generated injector.
 */
package com.brarotro.conversations.app.ui.call;


import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CallStatusFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects CallStatusFragment's own members, once.
 */
public abstract class Hilt_CallStatusFragment extends BaseCallFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_CallStatusFragment() {
    super();
  }


  /**
   * Replaces the inherited inject(), so every call of inject() injects CallStatusFragment's
   * members.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((CallStatusFragment_GeneratedInjector) this.generatedComponent()).injectCallStatusFragment(UnsafeCasts.<CallStatusFragment>unsafeCast(this));
    }
  }
}
