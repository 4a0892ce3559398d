/*
 * Provides ConversationsFragment's member injection on top of BaseVMFragment. inject() casts the
 * generated component to the fragment's injector, casts itself to ConversationsFragment, and
 * injects, so fields such as processLifecycleOwner are filled in.
 */
package com.brarotro.conversations.app.ui.conversations.list;

import androidx.lifecycle.ViewModel;
import kotlin.reflect.KClass;
import com.brarotro.conversations.app.ui.base.BaseVMFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ConversationsFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects ConversationsFragment's own members, once.
 */
public abstract class Hilt_ConversationsFragment<VM extends ViewModel> extends BaseVMFragment<VM> {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  /**
   * The view model class is passed unchanged to BaseVMFragment.
   */
  public Hilt_ConversationsFragment(KClass<VM> vmCLass) {
    super(vmCLass);
  }


  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((ConversationsFragment_GeneratedInjector) this.generatedComponent()).injectConversationsFragment(UnsafeCasts.<ConversationsFragment>unsafeCast(this));
    }
  }
}
