package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.sdk.ui.R;

/**
 * Inflates or wraps the row_macro_tag layout and keeps its ConstraintLayout root with an ImageView
 * and a TextView. Both inflate overloads delegate to bind, which resolves the two children by id
 * in order. bind throws naming the first one it cannot find.
 */
public final class RowMacroTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView tagName;

  private RowMacroTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView tagName) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMacroTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned row is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMacroTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_macro_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMacroTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can report its name.
    int id;
    // The first null lookup breaks out with id still holding that view's id, so the thrown message
    // names it.
    missingId: {
      id = R.ViewIds.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.ViewIds.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowMacroTagBinding((ConstraintLayout) rootView, checkmark, tagName);
    }
    // Builds the package:type/name string of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
