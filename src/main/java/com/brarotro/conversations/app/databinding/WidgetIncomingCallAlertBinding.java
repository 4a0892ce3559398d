/*
 * Binds the incoming call alert layout, exposing accept and decline buttons of the app's
 * CircleImageButton type plus caller name and description text. inflate places the layout's
 * content directly into the given parent and then binds against that parent, so getRoot returns
 * the parent itself. bind resolves the four children in a fixed order and throws at the first
 * absent one, naming it by its resource name.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.CircleImageButton;

public final class WidgetIncomingCallAlertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageButton accept;

  @NonNull
  public final TextView callDescription;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final CircleImageButton decline;

  private WidgetIncomingCallAlertBinding(@NonNull View rootView,
      @NonNull CircleImageButton accept, @NonNull TextView callDescription,
      @NonNull TextView callerName, @NonNull CircleImageButton decline) {
    this.rootView = rootView;
    this.accept = accept;
    this.callDescription = callDescription;
    this.callerName = callerName;
    this.decline = decline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIncomingCallAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated content and becomes the binding's root, so it cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the content to parent, which is why the children can be found as
    // descendants of parent in the bind call that follows.
    inflater.inflate(R.layout.widget_incoming_call_alert, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetIncomingCallAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.accept;
      CircleImageButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.callDescription;
      TextView callDescription = ViewBindings.findChildViewById(rootView, id);
      if (callDescription == null) {
        break missingId;
      }

      id = R.id.callerName;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.decline;
      CircleImageButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new WidgetIncomingCallAlertBinding(rootView, accept, callDescription, callerName,
          decline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
