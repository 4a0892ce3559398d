/*
 * Ties EmailMessageComposerForActionFragment's member injection to BaseFragment's inject() hook.
 * The component returned by generatedComponent() is cast to the fragment's injector interface and
 * asked to inject this object. The object is cast unchecked to the concrete fragment, which
 * succeeds only while that fragment is the class extending this one.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

import com.brarotro.conversations.app.ui.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of EmailMessageComposerForActionFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects EmailMessageComposerForActionFragment's own members, once.
 */
public abstract class Hilt_EmailMessageComposerForActionFragment extends BaseFragment {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_EmailMessageComposerForActionFragment() {
    super();
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((EmailMessageComposerForActionFragment_GeneratedInjector) this.generatedComponent()).injectEmailMessageComposerForActionFragment(UnsafeCasts.<EmailMessageComposerForActionFragment>unsafeCast(this));
    }
  }
}
