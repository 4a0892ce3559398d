/*
 * Binds the circle background and text of the widget_circle_text_button layout, inflated directly
 * into a caller-given parent. inflate attaches the layout's views to parent and binds parent, so
 * getRoot returns that container rather than a view built here. bind requires circleBackground,
 * then text, and throws naming the first missing one.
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

public final class WidgetCircleTextButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final TextView text;

  private WidgetCircleTextButtonBinding(@NonNull View rootView,
      @NonNull ImageView circleBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCircleTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Using the two-argument inflate adds the new views to parent, which is why bind receives
    // parent itself.
    inflater.inflate(R.layout.widget_circle_text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCircleTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view's ID for the
    // message below.
    missingId: {
      id = R.id.circleBackground;
      ImageView circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetCircleTextButtonBinding(rootView, circleBackground, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
