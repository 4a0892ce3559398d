/*
 * Connects CreateInternalConversationFragment's member injection to the inject() call of
 * BaseFragment. generatedComponent() comes from a superclass, and its result is cast to the
 * fragment's injector interface. This object is handed over through an unchecked cast to
 * CreateInternalConversationFragment, which is valid only while that fragment extends this class.
 */
package com.brarotro.conversations.app.ui.conversations.create;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CreateInternalConversationFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects CreateInternalConversationFragment's own members, once.
 */
public abstract class Hilt_CreateInternalConversationFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_CreateInternalConversationFragment() {
    super();
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((CreateInternalConversationFragment_GeneratedInjector) this.generatedComponent()).injectCreateInternalConversationFragment(UnsafeCasts.<CreateInternalConversationFragment>unsafeCast(this));
    }
  }
}
