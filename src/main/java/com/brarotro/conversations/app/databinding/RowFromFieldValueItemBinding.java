/*
 * Inflates the row_from_field_value_item layout and holds the channelIcon image plus the number
 * and queues texts under a ConstraintLayout root. Both inflate overloads pass the new row to bind.
 * bind resolves the three children in a fixed order and builds the binding only when all are
 * present, and otherwise it throws with the resource name of the first one missing.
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

public final class RowFromFieldValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView queues;

  private RowFromFieldValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIcon, @NonNull TextView number, @NonNull TextView queues) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.number = number;
    this.queues = queues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFromFieldValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFromFieldValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the inflater does not attach, so the returned
    // root is this row. When attachToParent is true the row is added here, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_from_field_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFromFieldValueItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Order is channelIcon, number, queues. If number and queues are both missing, number is
    // reported because the search stops there.
    missingId: {
      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.queues;
      TextView queues = ViewBindings.findChildViewById(rootView, id);
      if (queues == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, even after
      // every child was found.
      return new RowFromFieldValueItemBinding((ConstraintLayout) rootView, channelIcon, number,
          queues);
    }
    // The message gives the missing view's full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
