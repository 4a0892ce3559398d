/*
 * Inflates the row_expandable_item layout and binds the endIcon image and the value text under its
 * ConstraintLayout root. Callers reach a binding only through inflate or bind, and both end in the
 * same checked lookup. That lookup throws a NullPointerException naming the first child it cannot
 * find.
 */
package com.brarotro.conversations.app.databinding;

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

import com.brarotro.conversations.app.R;

public final class RowExpandableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView value;

  private RowExpandableItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView endIcon,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the row's own top view. The parent is added to
    // only when attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.row_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExpandableItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // endIcon is looked up before value, so when both are absent the message names endIcon.
    missingId: {
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new RowExpandableItemBinding((ConstraintLayout) rootView, endIcon, value);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
