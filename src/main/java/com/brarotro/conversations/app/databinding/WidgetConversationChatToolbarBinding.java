/*
 * Gives typed access to the toolbar of the widget_conversation_chat_toolbar layout: back arrow,
 * call icon, edit button, status icon and title, under a ConstraintLayout root. inflate builds the
 * toolbar, optionally adds it to a parent and passes it to bind. bind looks up each child by ID in
 * a fixed order and throws with the resource name of the first one missing.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.ConversationStatusIcon;

public final class WidgetConversationChatToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView conversationEditButton;

  /**
   * Typed as the program's own status icon view, so the view under this ID must be that class or
   * the lookup's cast fails.
   */
  @NonNull
  public final ConversationStatusIcon conversationStatusIcon;

  @NonNull
  public final TextView toolbarTitle;

  private WidgetConversationChatToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView callIcon,
      @NonNull ImageView conversationEditButton, @NonNull ConversationStatusIcon conversationStatusIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.callIcon = callIcon;
    this.conversationEditButton = conversationEditButton;
    this.conversationStatusIcon = conversationStatusIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the toolbar detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConversationChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so the same root is bound
    // in both cases. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_conversation_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConversationChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backArrow, callIcon, conversationEditButton, conversationStatusIcon,
    // toolbarTitle. If callIcon is missing, id is R.id.callIcon at the break and the remaining
    // three are skipped.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.conversationEditButton;
      ImageView conversationEditButton = ViewBindings.findChildViewById(rootView, id);
      if (conversationEditButton == null) {
        break missingId;
      }

      id = R.id.conversationStatusIcon;
      ConversationStatusIcon conversationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationStatusIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children were found. A root
      // of another class therefore shows up as ClassCastException, not as a missing-view error.
      return new WidgetConversationChatToolbarBinding((ConstraintLayout) rootView, backArrow,
          callIcon, conversationEditButton, conversationStatusIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
