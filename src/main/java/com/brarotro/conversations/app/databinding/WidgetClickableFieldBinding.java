/*
 * Binds the parts of the widget_clickable_field layout: a clicker view, a status icon, an initials
 * circle, a start icon and a text field with its layout. The layout is inflated into a
 * caller-supplied parent, and that parent becomes the binding root. bind resolves each child in a
 * fixed order and throws with the resource name of the first one missing. ConversationStatusIcon
 * and InitialsCircle are this program's own view classes, so their lookups also check the concrete
 * type.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.ConversationStatusIcon;
import com.brarotro.conversations.sdk.ui.views.InitialsCircle;

public final class WidgetClickableFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so any view class carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View clicker;

  @NonNull
  public final ConversationStatusIcon conversationStatusIcon;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final InitialsCircle initialsCircle;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView startIcon;

  private WidgetClickableFieldBinding(@NonNull View rootView, @NonNull View clicker,
      @NonNull ConversationStatusIcon conversationStatusIcon, @NonNull TextInputEditText editText,
      @NonNull InitialsCircle initialsCircle, @NonNull TextInputLayout inputLayout,
      @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.clicker = clicker;
    this.conversationStatusIcon = conversationStatusIcon;
    this.editText = editText;
    this.initialsCircle = initialsCircle;
    this.inputLayout = inputLayout;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClickableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a missing container with the message parent, since the layout needs one to inflate
    // into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, so bind searches inside parent
    // and keeps it as root.
    inflater.inflate(R.layout.widget_clickable_field, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetClickableFieldBinding bind(@NonNull View rootView) {
    int id;
    // Checks run clicker, conversationStatusIcon, editText, initialsCircle, inputLayout,
    // startIcon. If editText is absent, id equals R.id.editText at the break, so the message names
    // it and the last three are never looked up.
    missingId: {
      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      id = R.id.conversationStatusIcon;
      // findChildViewById is generic and the result is cast at assignment. A view of another class
      // under this ID throws ClassCastException here instead of the missing-view error.
      ConversationStatusIcon conversationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationStatusIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.initialsCircle;
      InitialsCircle initialsCircle = ViewBindings.findChildViewById(rootView, id);
      if (initialsCircle == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new WidgetClickableFieldBinding(rootView, clicker, conversationStatusIcon, editText,
          initialsCircle, inputLayout, startIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
