/*
 * Binds the transfer-to-number layout. inflate builds fragment_call_transfer_to_number and passes
 * its root to bind, which looks up eight required children by ID in alphabetical order and wraps
 * them with the root. A missing ID ends the lookups and throws with that ID's resource name, so a
 * returned binding always has all fields set.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.autocomplete.NoThresholdAutocompleteTextView;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class FragmentCallTransferToNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MaterialAutoCompleteTextView from;

  @NonNull
  public final TextInputLayout fromLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final NoThresholdAutocompleteTextView to;

  @NonNull
  public final TextInputLayout toLayout;

  /**
   * Declared as plain View, so bind accepts any view class with this ID and no cast to a narrower
   * type can fail here.
   */
  @NonNull
  public final View tooltipAnchor;

  @NonNull
  public final MaterialButton transfer;

  /**
   * Private; each argument comes from a lookup in bind that already passed its null check.
   */
  private FragmentCallTransferToNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull MaterialAutoCompleteTextView from,
      @NonNull TextInputLayout fromLayout, @NonNull LinearProgressIndicator progressBar,
      @NonNull NoThresholdAutocompleteTextView to, @NonNull TextInputLayout toLayout,
      @NonNull View tooltipAnchor, @NonNull MaterialButton transfer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.from = from;
    this.fromLayout = fromLayout;
    this.progressBar = progressBar;
    this.to = to;
    this.toLayout = toLayout;
    this.tooltipAnchor = tooltipAnchor;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallTransferToNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallTransferToNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. parent, when given, only supplies
    // layout parameters, and attaching afterwards needs it non-null.
    View root = inflater.inflate(R.layout.fragment_call_transfer_to_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallTransferToNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each id assignment precedes its lookup, so a missing toLayout leaves id equal to
    // R.id.toLayout, and tooltipAnchor and transfer are never searched.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.from;
      MaterialAutoCompleteTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      TextInputLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.to;
      // Both text fields are matched by ID and then cast to the declared classes, so a layout that
      // uses another class for to or from throws ClassCastException instead of the missing-view
      // error.
      NoThresholdAutocompleteTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toLayout;
      TextInputLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.tooltipAnchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      id = R.id.transfer;
      MaterialButton transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast is the only check of the root's
      // type.
      return new FragmentCallTransferToNumberBinding((ConstraintLayout) rootView, errorView, from,
          fromLayout, progressBar, to, toLayout, tooltipAnchor, transfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
