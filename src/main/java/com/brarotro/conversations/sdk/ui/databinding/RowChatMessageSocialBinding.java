/*
 * Inflates or wraps the row_chat_message_social layout, which has a ConstraintLayout root. It
 * collects the root plus eight further references covering the text, image, button and container
 * views. One of them, socialMsgRoot, is the root itself rather than a looked-up child. Creation
 * always goes through bind, which runs the lookups in field order. bind returns a complete holder
 * only when every id is found, and otherwise throws naming the first missing id.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brarotro.conversations.sdk.ui.R;

public final class RowChatMessageSocialBinding implements ViewBinding {
  /**
   * The root is stored privately and also exposed publicly as socialMsgRoot; both refer to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Same object as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout socialMsgRoot;

  @NonNull
  public final TextView timestamp;

  private RowChatMessageSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView bottomLabel,
      @NonNull TextView caption, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout imageContainer, @NonNull TextView message,
      @NonNull LinearLayout messageContainer, @NonNull ConstraintLayout socialMsgRoot,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomLabel = bottomLabel;
    this.caption = caption;
    this.image = image;
    this.imageContainer = imageContainer;
    this.message = message;
    this.messageContainer = messageContainer;
    this.socialMsgRoot = socialMsgRoot;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMessageSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row starts detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMessageSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and only when requested
    // with a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_message_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMessageSocialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can report its name.
    int id;
    // Each lookup sets id first. A null breaks out of this block so the code after it can name the
    // missing view.
    missingId: {
      id = R.ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.ViewIds.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.ViewIds.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The root gets no id lookup, because findChildViewById searches below the given view and
      // would not return rootView itself. id is left unchanged here since this step cannot fail by
      // a null.
      ConstraintLayout socialMsgRoot = (ConstraintLayout) rootView;

      // For example, if timestamp is missing, id holds R.ViewIds.timestamp at the break even
      // though socialMsgRoot was assigned just before.
      id = R.ViewIds.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast twice, once into socialMsgRoot and once here, and both casts yield the
      // same reference.
      return new RowChatMessageSocialBinding((ConstraintLayout) rootView, actionButton, bottomLabel,
          caption, image, imageContainer, message, messageContainer, socialMsgRoot, timestamp);
    }
    // Converts the failed id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
