/*
 * Performs ConversationHandlingFragment's member injection from BaseFragment's inject() hook. The
 * superclass's generatedComponent() is cast to the fragment's injector interface, and this
 * instance is passed after an unchecked cast to ConversationHandlingFragment. The cast depends on
 * ConversationHandlingFragment being the class that extends this one.
 */
package com.brarotro.conversations.app.ui.conversations.handling;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ConversationHandlingFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects ConversationHandlingFragment's own members, once.
 */
public abstract class Hilt_ConversationHandlingFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_ConversationHandlingFragment() {
    super();
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((ConversationHandlingFragment_GeneratedInjector) this.generatedComponent()).injectConversationHandlingFragment(UnsafeCasts.<ConversationHandlingFragment>unsafeCast(this));
    }
  }
}
