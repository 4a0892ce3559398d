/*
 * Binds the social post widget's fifteen child views: author name, initials and timestamp,
 * collapsed and expanded message texts, a post button for each state, an expand button, an image
 * list, a comments count, a scroll container for the expanded content, and constraint Groups and
 * Barriers. inflate puts the layout's views into the given parent and binds that parent, so the
 * parent serves as root. bind checks the ids one by one in a fixed order and throws a
 * NullPointerException naming the first missing view, so a layout that only partly matches never
 * yields a binding.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.R.ViewIds;
import com.brarotro.conversations.sdk.ui.views.InitialsCircle;

public final class WidgetSocialPostViewBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's parent, which now holds the
   * layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final InitialsCircle authorInitials;

  @NonNull
  public final TextView authorName;

  /**
   * A ConstraintLayout Barrier, a helper placed at the outer edge of the views it references;
   * socialButtonsBarrier has the same type.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * collapsedGroup and expandedGroup are ConstraintLayout Groups, so one visibility call shows or
   * hides every view each one references.
   */
  @NonNull
  public final Group collapsedGroup;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final ImageButton postButtonCollapsed;

  @NonNull
  public final MaterialButton postButtonExpanded;

  @NonNull
  public final ScrollView postContentExpanded;

  @NonNull
  public final RecyclerView postImages;

  @NonNull
  public final TextView postMessageCollapsed;

  @NonNull
  public final TextView postMessageExpanded;

  @NonNull
  public final Barrier socialButtonsBarrier;

  @NonNull
  public final TextView timestamp;

  /**
   * Only bind constructs this, passing views it has already null-checked, so each final field is
   * non-null for as long as the binding exists.
   */
  private WidgetSocialPostViewBinding(@NonNull View rootView,
      @NonNull InitialsCircle authorInitials, @NonNull TextView authorName,
      @NonNull Barrier bottomBarrier, @NonNull Group collapsedGroup,
      @NonNull TextView commentsCount, @NonNull ImageButton expandButton,
      @NonNull Group expandedGroup, @NonNull ImageButton postButtonCollapsed,
      @NonNull MaterialButton postButtonExpanded, @NonNull ScrollView postContentExpanded,
      @NonNull RecyclerView postImages, @NonNull TextView postMessageCollapsed,
      @NonNull TextView postMessageExpanded, @NonNull Barrier socialButtonsBarrier,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.authorInitials = authorInitials;
    this.authorName = authorName;
    this.bottomBarrier = bottomBarrier;
    this.collapsedGroup = collapsedGroup;
    this.commentsCount = commentsCount;
    this.expandButton = expandButton;
    this.expandedGroup = expandedGroup;
    this.postButtonCollapsed = postButtonCollapsed;
    this.postButtonExpanded = postButtonExpanded;
    this.postContentExpanded = postContentExpanded;
    this.postImages = postImages;
    this.postMessageCollapsed = postMessageCollapsed;
    this.postMessageExpanded = postMessageExpanded;
    this.socialButtonsBarrier = socialButtonsBarrier;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSocialPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because the annotation alone does not stop a null, and inflating into
    // parent is the only way this method creates views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, which bind then uses as the root to search.
    inflater.inflate(R.layout.widget_social_post_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSocialPostViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Labeled block that ends the lookups at the first null: if postImages is absent, ten lookups
    // succeed, the eleventh breaks out, and the message names postImages.
    missingId: {
      id = ViewIds.authorInitials;
      InitialsCircle authorInitials = ViewBindings.findChildViewById(rootView, id);
      if (authorInitials == null) {
        break missingId;
      }

      id = ViewIds.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = ViewIds.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIds.collapsedGroup;
      Group collapsedGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = ViewIds.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = ViewIds.expandButton;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = ViewIds.expandedGroup;
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      // Both post buttons are required even though their types differ, an ImageButton here and a
      // MaterialButton next.
      id = ViewIds.postButtonCollapsed;
      ImageButton postButtonCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (postButtonCollapsed == null) {
        break missingId;
      }

      id = ViewIds.postButtonExpanded;
      MaterialButton postButtonExpanded = ViewBindings.findChildViewById(rootView, id);
      if (postButtonExpanded == null) {
        break missingId;
      }

      id = ViewIds.postContentExpanded;
      ScrollView postContentExpanded = ViewBindings.findChildViewById(rootView, id);
      if (postContentExpanded == null) {
        break missingId;
      }

      id = ViewIds.postImages;
      RecyclerView postImages = ViewBindings.findChildViewById(rootView, id);
      if (postImages == null) {
        break missingId;
      }

      id = ViewIds.postMessageCollapsed;
      TextView postMessageCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (postMessageCollapsed == null) {
        break missingId;
      }

      id = ViewIds.postMessageExpanded;
      TextView postMessageExpanded = ViewBindings.findChildViewById(rootView, id);
      if (postMessageExpanded == null) {
        break missingId;
      }

      id = ViewIds.socialButtonsBarrier;
      Barrier socialButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonsBarrier == null) {
        break missingId;
      }

      id = ViewIds.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name; keep them aligned if a view is added.
      return new WidgetSocialPostViewBinding(rootView, authorInitials, authorName, bottomBarrier,
          collapsedGroup, commentsCount, expandButton, expandedGroup, postButtonCollapsed,
          postButtonExpanded, postContentExpanded, postImages, postMessageCollapsed,
          postMessageExpanded, socialButtonsBarrier, timestamp);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
