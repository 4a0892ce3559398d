/*
 * Gives typed access to the circle background, icon and label of the widget_circle_image_button
 * layout, which is inflated into a parent the caller supplies. inflate adds the layout's views to
 * that parent and binds the parent, so the binding's root is the caller's container. bind checks
 * circleBackground, icon and label in that order and throws naming the first absent one.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class WidgetCircleImageButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by R.id.circleBackground, the same ID WidgetCircleTextButtonBinding uses for its
   * background.
   */
  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private WidgetCircleImageButtonBinding(@NonNull View rootView,
      @NonNull ImageView circleBackground, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCircleImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent when no container is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, so bind searches inside parent.
    inflater.inflate(R.layout.widget_circle_image_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCircleImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, icon is missing, id is R.id.icon at the break and label is never looked up.
    missingId: {
      id = R.id.circleBackground;
      ImageView circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new WidgetCircleImageButtonBinding(rootView, circleBackground, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
