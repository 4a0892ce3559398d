/*
 * Connects ConversationDetailsFragment to Hilt member injection on top of BaseFragment, with a
 * no-argument constructor. inject() overrides the base class's hook: it casts generatedComponent()
 * to the fragment's injector and passes this object, cast to ConversationDetailsFragment.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ConversationDetailsFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects ConversationDetailsFragment's own members, once.
 */
public abstract class Hilt_ConversationDetailsFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_ConversationDetailsFragment() {
    super();
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((ConversationDetailsFragment_GeneratedInjector) this.generatedComponent()).injectConversationDetailsFragment(UnsafeCasts.<ConversationDetailsFragment>unsafeCast(this));
    }
  }
}
