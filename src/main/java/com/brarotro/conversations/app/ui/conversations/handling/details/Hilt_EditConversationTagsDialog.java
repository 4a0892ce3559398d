/*
 * Gives the dialog a Hilt fragment component. componentManager() creates the
 * FragmentComponentManager lazily, and generatedComponent() reads the component from it. Both
 * attach callbacks first build the wrapped context and then inject. getContext and
 * onGetLayoutInflater hand out contexts wrapped with the component, and the view model factory is
 * replaced with Hilt's.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details;

import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of EditConversationTagsDialog: it wraps the fragment's context with the fragment component and
 * injects the fragment when it is attached, before onCreate runs.
 */
public abstract class Hilt_EditConversationTagsDialog extends BaseFullScreenDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call that reaches initializeComponentContext,
   * and then kept.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment componentContext is built, and never changed
   * afterwards.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Guards against injecting the fragment more than once
  private boolean injected = false;

  public Hilt_EditConversationTagsDialog() {
    super();
  }


  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: a fragment attached to one activity and later to a different one fails here,
    // because the stored wrapper still points to the first activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Only the first call builds anything. Later calls keep the existing wrapper, so both attach
   * callbacks can call it in one attach with no effect the second time.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, the fragment reports no context unless the fix is turned off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater from super is wrapped again, so views inflated through it get a context that
    // carries the fragment component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply its own manager; componentManager() calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer null check skips the lock once the manager exists. The inner one stops two threads
    // that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((EditConversationTagsDialog_GeneratedInjector) this.generatedComponent()).injectEditConversationTagsDialog(UnsafeCasts.<EditConversationTagsDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the default one passed in: view models registered in Hilt's
    // key set are built by Hilt, and the rest go to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
