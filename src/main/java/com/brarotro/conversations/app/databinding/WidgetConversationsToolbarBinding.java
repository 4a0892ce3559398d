/*
 * Holds typed references to the main conversations toolbar under a ConstraintLayout root: profile
 * and status images, the hamburger, the search icon and the title text. Both inflate overloads
 * create the layout and hand its new root to bind. bind looks up each child in a fixed order and
 * fails with the missing view's resource name. The one-argument form inflates with no parent, so
 * the result stays detached until the caller adds it somewhere.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class WidgetConversationsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agentProfile;

  @NonNull
  public final ImageView agentStatus;

  @NonNull
  public final AppCompatImageView hamburger;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView toolbarTitle;

  private WidgetConversationsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agentProfile, @NonNull ImageView agentStatus,
      @NonNull AppCompatImageView hamburger, @NonNull ImageView search,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.agentProfile = agentProfile;
    this.agentStatus = agentStatus;
    this.hamburger = hamburger;
    this.search = search;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConversationsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root,
    // which bind needs; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_conversations_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConversationsToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.agentProfile;
      ImageView agentProfile = ViewBindings.findChildViewById(rootView, id);
      if (agentProfile == null) {
        break missingId;
      }

      id = R.id.agentStatus;
      ImageView agentStatus = ViewBindings.findChildViewById(rootView, id);
      if (agentStatus == null) {
        break missingId;
      }

      id = R.id.hamburger;
      AppCompatImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new WidgetConversationsToolbarBinding((ConstraintLayout) rootView, agentProfile,
          agentStatus, hamburger, search, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
