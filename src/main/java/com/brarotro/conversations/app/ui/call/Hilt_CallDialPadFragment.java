/*
 * Keeps CallDialPadFragment on BaseCallFragment, the base the call screens share, while
 * redirecting inject() to CallDialPadFragment's own generated injector.
 */
package com.brarotro.conversations.app.ui.call;


import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CallDialPadFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects CallDialPadFragment's own members, once.
 */
public abstract class Hilt_CallDialPadFragment extends BaseCallFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_CallDialPadFragment() {
    super();
  }


  /**
   * Replaces the inherited inject(), so whichever attach path calls it injects
   * CallDialPadFragment's members.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((CallDialPadFragment_GeneratedInjector) this.generatedComponent()).injectCallDialPadFragment(UnsafeCasts.<CallDialPadFragment>unsafeCast(this));
    }
  }
}
