/*
 * Inflates the row_conversation layout and binds its eight children to typed public fields: the
 * Badge, two ImageViews for the channel, the title and subtitle texts, the divider, the time text
 * and the warning icon. Each inflate overload delegates to bind, so every instance comes from the
 * same lookup path. A root of the wrong type or any missing child makes bind throw, so a non-null
 * binding means all fields hold views.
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
import com.brarotro.conversations.app.ui.views.Badge;

public final class RowConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Badge, so the view with this id must be that class or a subclass. Otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Badge badgeCount;

  @NonNull
  public final ImageView channelBackground;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView conversationSubtitle;

  @NonNull
  public final TextView conversationTitle;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView warningIcon;

  private RowConversationBinding(@NonNull ConstraintLayout rootView, @NonNull Badge badgeCount,
      @NonNull ImageView channelBackground, @NonNull ImageView channelLogo,
      @NonNull TextView conversationSubtitle, @NonNull TextView conversationTitle,
      @NonNull View divider, @NonNull TextView time, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.channelBackground = channelBackground;
    this.channelLogo = channelLogo;
    this.conversationSubtitle = conversationSubtitle;
    this.conversationTitle = conversationTitle;
    this.divider = divider;
    this.time = time;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a detached row that has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach keeps root as the row itself rather
    // than the parent. The row is added to the parent in the next step only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConversationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // The eight lookups run in a fixed order, from badgeCount through warningIcon. Each one
    // overwrites `id` first, so after a break `id` holds the first child not found. For example,
    // if conversationTitle and time are both absent, the message names conversationTitle.
    missingId: {
      id = R.id.badgeCount;
      Badge badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.channelBackground;
      ImageView channelBackground = ViewBindings.findChildViewById(rootView, id);
      if (channelBackground == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.conversationSubtitle;
      TextView conversationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationSubtitle == null) {
        break missingId;
      }

      id = R.id.conversationTitle;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Any other root type throws ClassCastException
      // even when every child was found.
      return new RowConversationBinding((ConstraintLayout) rootView, badgeCount, channelBackground,
          channelLogo, conversationSubtitle, conversationTitle, divider, time, warningIcon);
    }
    // The numeric id is resolved to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
