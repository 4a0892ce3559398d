/*
 * Plugs CreateConversationFragment's member injection into BaseFragment's inject() hook. The
 * component from generatedComponent() is cast to the fragment's injector interface, and this
 * object is passed after an unchecked cast to CreateConversationFragment. That cast holds only
 * while CreateConversationFragment is the subclass.
 */
package com.brarotro.conversations.app.ui.conversations.create;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CreateConversationFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects CreateConversationFragment's own members, once.
 */
public abstract class Hilt_CreateConversationFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_CreateConversationFragment() {
    super();
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((CreateConversationFragment_GeneratedInjector) this.generatedComponent()).injectCreateConversationFragment(UnsafeCasts.<CreateConversationFragment>unsafeCast(this));
    }
  }
}
