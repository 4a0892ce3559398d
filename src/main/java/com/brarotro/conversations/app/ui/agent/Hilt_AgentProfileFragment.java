/*
 * Sits between AgentProfileFragment and BaseVMFragment: it passes the view-model class up
 * unchanged and overrides inject() so that member injection targets AgentProfileFragment.
 */
package com.brarotro.conversations.app.ui.agent;

import androidx.lifecycle.ViewModel;
import kotlin.reflect.KClass;
import com.brarotro.conversations.app.ui.base.BaseVMFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of AgentProfileFragment. The fragment component and its context come from the Hilt base above it;
 * this class only injects AgentProfileFragment's own members, once.
 */
public abstract class Hilt_AgentProfileFragment<VM extends ViewModel> extends BaseVMFragment<VM> {
  // Guards against injecting the fragment more than once
  private boolean injected = false;

  /**
   * vmCLass goes to BaseVMFragment unchanged; this class keeps no copy of it.
   */
  public Hilt_AgentProfileFragment(KClass<VM> vmCLass) {
    super(vmCLass);
  }


  /**
   * Replaces the inherited inject(), so every caller of inject() injects AgentProfileFragment's
   * members.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((AgentProfileFragment_GeneratedInjector) this.generatedComponent()).injectAgentProfileFragment(UnsafeCasts.<AgentProfileFragment>unsafeCast(this));
    }
  }
}
