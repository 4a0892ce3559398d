/*
 * Inflates or wraps the row_social_post_image layout and exposes its single image child as a typed
 * field, so callers skip repeated view lookups. Both inflate overloads end in bind, which checks
 * that the child exists and casts the root to ConstraintLayout before building the holder.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarotro.conversations.sdk.ui.R;

public final class RowSocialPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView postImage;

  /**
   * Private, so instances come only from bind, which has already found the image view.
   */
  private RowSocialPostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView postImage) {
    this.rootView = rootView;
    this.postImage = postImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSocialPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSocialPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while still returning
    // the inflated row itself; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_social_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSocialPostImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    int id;
    missingId: {
      id = R.ViewIds.postImage;;
      ShapeableImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new RowSocialPostImageBinding((ConstraintLayout) rootView, postImage);
    }
    // Reached only through break, so id names the lookup that failed, and its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
