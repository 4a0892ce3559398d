/*
 * Wraps the initials-circle layout, a RelativeLayout root with an image view and a text view, in
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.R.ViewIds;

public final class WidgetInitialsCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView initials;

  /**
   * Private so instances come only from bind, which has already checked that every view is
   * present.
   */
  private WidgetInitialsCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull TextView initials) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.initials = initials;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInitialsCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInitialsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflation from attaching, so parent only supplies layout params and
    // addView does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_initials_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInitialsCircleBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the shared error path below, with id still set to the view
    // that failed.
    missingId: {
      id = ViewIds.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new WidgetInitialsCircleBinding((RelativeLayout) rootView, imageView, initials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
