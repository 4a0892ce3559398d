/*
 * Keeps IncomingCallFragment on BaseCallFragment, the base the call screens share, while
 * redirecting inject() to IncomingCallFragment's own generated injector.
 */
package com.brarotro.conversations.app.ui.call;


import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of IncomingCallFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects IncomingCallFragment's own members, once.
 */
public abstract class Hilt_IncomingCallFragment extends BaseCallFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_IncomingCallFragment() {
    super();
  }


  /**
   * Replaces the inherited inject(), so whichever path calls it injects IncomingCallFragment's
   * members.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((IncomingCallFragment_GeneratedInjector) this.generatedComponent()).injectIncomingCallFragment(UnsafeCasts.<IncomingCallFragment>unsafeCast(this));
    }
  }
}
