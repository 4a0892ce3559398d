/*
 * Injects ConversationsSearchFragment's members on top of BaseFragment. inject() casts the
 * generated component to the fragment's injector and itself to ConversationsSearchFragment before
 * injecting.
 */
package com.brarotro.conversations.app.ui.conversations.search;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ConversationsSearchFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects ConversationsSearchFragment's own members, once.
 */
public abstract class Hilt_ConversationsSearchFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  /**
   * Takes no arguments and delegates to BaseFragment's no-argument constructor.
   */
  public Hilt_ConversationsSearchFragment() {
    super();
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((ConversationsSearchFragment_GeneratedInjector) this.generatedComponent()).injectConversationsSearchFragment(UnsafeCasts.<ConversationsSearchFragment>unsafeCast(this));
    }
  }
}
