/*
 * Binds the dialog_image_preview_page layout, whose ConstraintLayout root holds a single
 * ImageView. inflate creates the layout and hands it to bind, which either returns the binding or
 * throws when the image view is missing.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.sdk.ui.R;

public final class DialogImagePreviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private DialogImagePreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false so it returns the page root itself. A non-null parent
    // is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_image_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewPageBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup. If imageView is null, control breaks out with id still set to
    // imageView.
    missingId: {
      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogImagePreviewPageBinding((ConstraintLayout) rootView, imageView);
    }
    // The message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
