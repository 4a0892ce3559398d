/*
 * Binds the error widget's layout of an image, a title, a message and an action button to typed
 * fields. inflate attaches the layout's views to the caller's parent and binds against that
 * parent. bind looks up the four children in field order and throws a NullPointerException naming
 * the first one missing.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;

public final class WidgetErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A MaterialButton found by ID; the binding attaches no click handling, so callers set both its
   * label and its action.
   */
  @NonNull
  public final MaterialButton errorAction;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  private WidgetErrorViewBinding(@NonNull View rootView, @NonNull MaterialButton errorAction,
      @NonNull ImageView errorImage, @NonNull TextView errorMessage, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time before any inflation, because @NonNull is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the views are attached to parent, which then becomes the binding root
    // used by bind.
    inflater.inflate(R.layout.widget_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Lookups run action, image, message, title. If both errorMessage and errorTitle are absent,
    // the break at errorMessage leaves id at R.ViewIds.errorMessage, so only that ID appears in
    // the exception.
    missingId: {
      id = R.ViewIds.errorAction;
      MaterialButton errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.ViewIds.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.ViewIds.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.ViewIds.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new WidgetErrorViewBinding(rootView, errorAction, errorImage, errorMessage,
          errorTitle);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
