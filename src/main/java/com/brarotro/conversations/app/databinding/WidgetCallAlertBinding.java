/*
 * Binds the icon and text of the widget_call_alert layout, which is inflated straight into a
 * parent the caller gives. inflate adds the layout's views to parent and binds parent, so getRoot
 * returns that container. bind checks alertIcon before alertText and throws naming the first one
 * missing.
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

public final class WidgetCallAlertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  private WidgetCallAlertBinding(@NonNull View rootView, @NonNull ImageView alertIcon,
      @NonNull TextView alertText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCallAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent itself, not a
    // new view, goes to bind.
    inflater.inflate(R.layout.widget_call_alert, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCallAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertText;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      return new WidgetCallAlertBinding(rootView, alertIcon, alertText);
    }
    // id holds the ID that failed, so the exception text names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
