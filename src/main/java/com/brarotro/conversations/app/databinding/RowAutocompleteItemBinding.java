/*
 * Binds one autocomplete row layout to typed fields: avatar, checkmark, status and status offset
 * images, an initials circle, a name and a constraint Group. inflate creates the row's view tree
 * and passes its root to bind. bind finds the seven views by ID in a fixed order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.sdk.ui.views.InitialsCircle;

public final class RowAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final InitialsCircle initials;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView status;

  /**
   * Group is a ConstraintLayout helper, yet bind still requires it to be present, exactly as it
   * does for the drawn views.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final ImageView statusOffset;

  /**
   * Private, so instances come only from bind, with the seven views in the order bind looks them
   * up.
   */
  private RowAutocompleteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView checkmark, @NonNull InitialsCircle initials, @NonNull TextView name,
      @NonNull ImageView status, @NonNull Group statusGroup, @NonNull ImageView statusOffset) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkmark = checkmark;
    this.initials = initials;
    this.name = name;
    this.status = status;
    this.statusGroup = statusGroup;
    this.statusOffset = statusOffset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the row root gets no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row's root rather than the parent, which bind
    // needs. parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.row_autocomplete_item, parent, false);
    if (attachToParent) {
      // Attaches by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutocompleteItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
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

      // Reached only when all seven lookups succeeded. The cast requires the row's root element to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new RowAutocompleteItemBinding((ConstraintLayout) rootView, avatar, checkmark,
          initials, name, status, statusGroup, statusOffset);
    }
    // Resolves the ID left by the failed lookup to its resource name. For example, if avatar,
    // checkmark and initials are found but name is not, the message names R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
