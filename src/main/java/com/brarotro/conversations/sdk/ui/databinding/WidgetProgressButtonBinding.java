/*
 * Wraps the progress-button layout, a ConstraintLayout root holding a ProgressBar and a
 * MaterialButton, in typed fields. Inflating and binding an existing view both end in bind, which
 * resolves the two children in order and throws with the resource name of the first one that is
 * absent.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.R.ViewIds;

public final class WidgetProgressButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar btnProgressBar;

  @NonNull
  public final MaterialButton button;

  /**
   * Only bind calls this, after confirming that both child views exist.
   */
  private WidgetProgressButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnProgressBar, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.btnProgressBar = btnProgressBar;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens just below through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Label target for the lookups below: a null result breaks out with id naming the missing
    // view, and the button is looked up only after the progress bar is found.
    missingId: {
      id = ViewIds.btnProgressBar;
      ProgressBar btnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressBar == null) {
        break missingId;
      }

      id = ViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new WidgetProgressButtonBinding((ConstraintLayout) rootView, btnProgressBar, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
