/*
 * Inflates the row_chat_author_layout views straight into a caller-supplied parent and binds them
 * against that parent. The parent itself becomes the root. Unlike the other factories here,
 * inflate requires a parent and always attaches, so the layout's children end up directly under
 * the container. bind finds two text views, two avatars and two constraint Barriers by id, and
 * throws naming the first id that is absent.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.chat.list.avatar.AvatarView;

public final class RowChatAuthorLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container was passed in, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final AvatarView leftAvatar;

  @NonNull
  public final AvatarView rightAvatar;

  @NonNull
  public final TextView starsRating;

  @NonNull
  public final Barrier topAvatarBarrier;

  @NonNull
  public final Barrier topContainerBarrier;

  private RowChatAuthorLayoutBinding(@NonNull View rootView, @NonNull TextView authorName,
      @NonNull AvatarView leftAvatar, @NonNull AvatarView rightAvatar,
      @NonNull TextView starsRating, @NonNull Barrier topAvatarBarrier,
      @NonNull Barrier topContainerBarrier) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.starsRating = starsRating;
    this.topAvatarBarrier = topAvatarBarrier;
    this.topContainerBarrier = topContainerBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the annotation alone does not stop a null from reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because the root argument is non-null, so the
    // inflated views are added to parent.
    inflater.inflate(R.layout.row_chat_author_layout, parent);
    // Binding the parent, not the returned view, matches the children having been placed under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static RowChatAuthorLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can report its name.
    int id;
    // Lookups stop at the first null, leaving id set to that view for the message below.
    missingId: {
      id = R.ViewIds.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.ViewIds.leftAvatar;
      AvatarView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rightAvatar;
      AvatarView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.starsRating;
      TextView starsRating = ViewBindings.findChildViewById(rootView, id);
      if (starsRating == null) {
        break missingId;
      }

      id = R.ViewIds.topAvatarBarrier;
      Barrier topAvatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topAvatarBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.topContainerBarrier;
      Barrier topContainerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topContainerBarrier == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new RowChatAuthorLayoutBinding(rootView, authorName, leftAvatar, rightAvatar,
          starsRating, topAvatarBarrier, topContainerBarrier);
    }
    // Reports the missing view by its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
