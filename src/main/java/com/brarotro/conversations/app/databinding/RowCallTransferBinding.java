/*
 * Binds one call-transfer row layout to typed fields: avatar, status and status offset images, an
 * initials circle, name and detail texts, a divider, a constraint Group and a transfer button.
 * inflate builds the row's views and passes the root to bind. bind looks up the nine views in a
 * fixed order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing view. Each field is final and set once.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.sdk.ui.views.InitialsCircle;

public final class RowCallTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView detail;

  /**
   * Typed as plain View, so the lookup accepts any view type for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final InitialsCircle initials;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView status;

  /**
   * Group is a ConstraintLayout helper rather than a drawn view, but bind still requires it to be
   * present.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final ImageView statusOffset;

  @NonNull
  public final Button transfer;

  /**
   * Private, so every instance comes from bind with the nine views in lookup order and none of
   * them null.
   */
  private RowCallTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView detail, @NonNull View divider, @NonNull InitialsCircle initials,
      @NonNull TextView name, @NonNull ImageView status, @NonNull Group statusGroup,
      @NonNull ImageView statusOffset, @NonNull Button transfer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.detail = detail;
    this.divider = divider;
    this.initials = initials;
    this.name = name;
    this.status = status;
    this.statusGroup = statusGroup;
    this.statusOffset = statusOffset;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCallTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCallTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row's own root instead of parent, since bind needs
    // the root. parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_call_transfer, parent, false);
    if (attachToParent) {
      // The manual attach calls a method on parent, so parent must be given whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCallTransferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.initials;
      InitialsCircle initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.statusOffset;
      ImageView statusOffset = ViewBindings.findChildViewById(rootView, id);
      if (statusOffset == null) {
        break missingId;
      }

      id = R.id.transfer;
      Button transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the row's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new RowCallTransferBinding((ConstraintLayout) rootView, avatar, detail, divider,
          initials, name, status, statusGroup, statusOffset, transfer);
    }
    // Names the missing view from the ID left by the failed lookup. For example, if every view up
    // to statusOffset is found but transfer is absent, the message names R.id.transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
