/*
 * Inflates or wraps the row_macro layout and holds its ConstraintLayout root with a text view and
 * a MaterialButton. inflate creates the views and calls bind, which finds both children by id or
 * throws naming the one it could not find.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;

public final class RowMacroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView macroName;

  @NonNull
  public final MaterialButton preview;

  private RowMacroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView macroName,
      @NonNull MaterialButton preview) {
    this.rootView = rootView;
    this.macroName = macroName;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMacroBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only borrows parent's layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMacroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can report its name.
    int id;
    // If macroName is missing, the break leaves id at R.ViewIds.macroName and the preview lookup
    // never runs.
    missingId: {
      id = R.ViewIds.macroName;
      TextView macroName = ViewBindings.findChildViewById(rootView, id);
      if (macroName == null) {
        break missingId;
      }

      id = R.ViewIds.preview;
      MaterialButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new RowMacroBinding((ConstraintLayout) rootView, macroName, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
