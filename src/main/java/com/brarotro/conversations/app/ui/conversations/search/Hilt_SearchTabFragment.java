/*
 * Adds member injection for SearchTabFragment on top of BaseConversationsListFragment. It stays
 * generic over the view model type, so each subclass picks a BaseConversationViewModel and passes
 * its class up.
 */
package com.brarotro.conversations.app.ui.conversations.search;

import kotlin.reflect.KClass;
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment;
import com.brarotro.conversations.app.ui.conversations.BaseConversationViewModel;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of SearchTabFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects SearchTabFragment's own members, once.
 */
public abstract class Hilt_SearchTabFragment<VM extends BaseConversationViewModel> extends BaseConversationsListFragment<VM> {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  /**
   * The view model class is passed unchanged to BaseConversationsListFragment.
   */
  public Hilt_SearchTabFragment(KClass<VM> vmClass) {
    super(vmClass);
  }


  @Override
  protected void inject() {
    // The unchecked cast to SearchTabFragment relies on this class being used only as that
    // fragment's base.
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((SearchTabFragment_GeneratedInjector) this.generatedComponent()).injectSearchTabFragment(UnsafeCasts.<SearchTabFragment>unsafeCast(this));
    }
  }
}
