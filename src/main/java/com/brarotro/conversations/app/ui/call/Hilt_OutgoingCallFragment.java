/*
 * Keeps OutgoingCallFragment on BaseCallFragment, the base the call screens share, while
 * redirecting inject() to OutgoingCallFragment's own generated injector.
 */
package com.brarotro.conversations.app.ui.call;


import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of OutgoingCallFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects OutgoingCallFragment's own members, once.
 */
public abstract class Hilt_OutgoingCallFragment extends BaseCallFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_OutgoingCallFragment() {
    super();
  }


  /**
   * Replaces the inherited inject(), so whichever path calls it injects OutgoingCallFragment's
   * members.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((OutgoingCallFragment_GeneratedInjector) this.generatedComponent()).injectOutgoingCallFragment(UnsafeCasts.<OutgoingCallFragment>unsafeCast(this));
    }
  }
}
