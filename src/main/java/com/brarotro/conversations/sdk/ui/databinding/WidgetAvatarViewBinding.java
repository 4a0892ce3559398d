/*
 * Binds the widget_avatar_view layout, whose content is inflated straight into a given parent, to
 * fields for an InitialsCircle and a ShapeableImageView. Unlike the row bindings, the root it
 * holds is the parent itself, so bind searches the parent for both children.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.views.InitialsCircle;

public final class WidgetAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InitialsCircle authorInitials;

  @NonNull
  public final ShapeableImageView imageView;

  private WidgetAvatarViewBinding(@NonNull View rootView, @NonNull InitialsCircle authorInitials,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.authorInitials = authorInitials;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, and since the content goes into parent
    // and parent becomes the root, there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so parent rather than the
    // return value is passed to bind.
    inflater.inflate(R.layout.widget_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAvatarViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    int id;
    missingId: {
      id = R.ViewIds.authorInitials;;
      InitialsCircle authorInitials = ViewBindings.findChildViewById(rootView, id);
      if (authorInitials == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No cast is made, so a root of any View type is accepted.
      return new WidgetAvatarViewBinding(rootView, authorInitials, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
