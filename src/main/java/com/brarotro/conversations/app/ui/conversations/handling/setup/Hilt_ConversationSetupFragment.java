/*
 * Overrides BaseFragment's inject hook to fetch the component through generatedComponent() and
 * cast it to the ConversationSetupFragment injector. It then passes this fragment in, cast to that
 * subclass.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ConversationSetupFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects ConversationSetupFragment's own members, once.
 */
public abstract class Hilt_ConversationSetupFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_ConversationSetupFragment() {
    super();
  }


  @Override
  protected void inject() {
    // The cast of this to ConversationSetupFragment holds only when the runtime object is that
    // subclass.
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((ConversationSetupFragment_GeneratedInjector) this.generatedComponent()).injectConversationSetupFragment(UnsafeCasts.<ConversationSetupFragment>unsafeCast(this));
    }
  }
}
