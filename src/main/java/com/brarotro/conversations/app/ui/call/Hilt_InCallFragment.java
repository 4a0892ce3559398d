/*
 * Keeps InCallFragment on BaseCallFragment, the base the call screens share, and points inject()
 * at InCallFragment's own generated injector.
 */
package com.brarotro.conversations.app.ui.call;


import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of InCallFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects InCallFragment's own members, once.
 */
public abstract class Hilt_InCallFragment extends BaseCallFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_InCallFragment() {
    super();
  }


  /**
   * Replaces the inherited inject(), so every call of inject() injects InCallFragment's members.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((InCallFragment_GeneratedInjector) this.generatedComponent()).injectInCallFragment(UnsafeCasts.<InCallFragment>unsafeCast(this));
    }
  }
}
