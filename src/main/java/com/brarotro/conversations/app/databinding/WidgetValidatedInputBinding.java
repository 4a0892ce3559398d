/*
 * Wraps the validated input layout, exposing a TextInputLayout and a TextInputEditText under a
 * ConstraintLayout root. Both inflate forms create the layout detached, add it to a parent only
 * when asked, and pass its root to bind. bind finds the input layout first and then the edit text,
 * and throws naming whichever is missing first.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;

public final class WidgetValidatedInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText textInput;

  private WidgetValidatedInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetValidatedInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; with no parent the inflater also has no layout parameters to give
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetValidatedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind receives the
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.widget_validated_input, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetValidatedInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException, even after both lookups have succeeded.
      return new WidgetValidatedInputBinding((ConstraintLayout) rootView, inputLayout, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
