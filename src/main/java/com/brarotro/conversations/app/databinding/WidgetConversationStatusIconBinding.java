/*
 * Binds the background and dot images of the widget_conversation_status_icon layout, which is
 * inflated into a parent the caller supplies. inflate attaches the layout's views to that parent
 * and binds the parent, so getRoot returns the caller's container. bind requires
 * conversationStatusBackground, then conversationStatusDot, and throws naming the first one
 * absent.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class WidgetConversationStatusIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView conversationStatusBackground;

  @NonNull
  public final ImageView conversationStatusDot;

  private WidgetConversationStatusIconBinding(@NonNull View rootView,
      @NonNull ImageView conversationStatusBackground, @NonNull ImageView conversationStatusDot) {
    this.rootView = rootView;
    this.conversationStatusBackground = conversationStatusBackground;
    this.conversationStatusDot = conversationStatusDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationStatusIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, so bind is given parent and
    // keeps it as the root.
    inflater.inflate(R.layout.widget_conversation_status_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetConversationStatusIconBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. If only the dot is missing, id is
    // R.id.conversationStatusDot when the break reaches the throw below.
    missingId: {
      id = R.id.conversationStatusBackground;
      ImageView conversationStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (conversationStatusBackground == null) {
        break missingId;
      }

      id = R.id.conversationStatusDot;
      ImageView conversationStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (conversationStatusDot == null) {
        break missingId;
      }

      return new WidgetConversationStatusIconBinding(rootView, conversationStatusBackground,
          conversationStatusDot);
    }
    // Turns the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
