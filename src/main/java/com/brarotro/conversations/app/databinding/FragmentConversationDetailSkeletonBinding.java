/*
 * Binds the skeleton placeholder layout for the conversation detail screen, which consists of a
 * ConstraintLayout root and six ImageView children. inflate inflates the layout and hands the root
 * to bind. bind finds the six images by id in order and constructs the binding only when all six
 * exist; if one is absent, it throws naming that id.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class FragmentConversationDetailSkeletonBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind must receive a ConstraintLayout or its cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubble1;

  @NonNull
  public final ImageView bubble2;

  @NonNull
  public final ImageView bubble3;

  @NonNull
  public final ImageView bubble4;

  @NonNull
  public final ImageView bubble5;

  @NonNull
  public final ImageView bubble6;

  private FragmentConversationDetailSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubble1, @NonNull ImageView bubble2, @NonNull ImageView bubble3,
      @NonNull ImageView bubble4, @NonNull ImageView bubble5, @NonNull ImageView bubble6) {
    this.rootView = rootView;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    this.bubble3 = bubble3;
    this.bubble4 = bubble4;
    this.bubble5 = bubble5;
    this.bubble6 = bubble6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs to
    // search and cast. Attaching happens afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_conversation_detail_skeleton, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks out of the block with id still set to that image's id. For example,
    // if bubble1 through bubble3 exist and bubble4 does not, the exception names bubble4, and
    // bubble5 and bubble6 are not checked.
    missingId: {
      id = R.id.bubble1;
      ImageView bubble1 = ViewBindings.findChildViewById(rootView, id);
      if (bubble1 == null) {
        break missingId;
      }

      id = R.id.bubble2;
      ImageView bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      id = R.id.bubble3;
      ImageView bubble3 = ViewBindings.findChildViewById(rootView, id);
      if (bubble3 == null) {
        break missingId;
      }

      id = R.id.bubble4;
      ImageView bubble4 = ViewBindings.findChildViewById(rootView, id);
      if (bubble4 == null) {
        break missingId;
      }

      id = R.id.bubble5;
      ImageView bubble5 = ViewBindings.findChildViewById(rootView, id);
      if (bubble5 == null) {
        break missingId;
      }

      id = R.id.bubble6;
      ImageView bubble6 = ViewBindings.findChildViewById(rootView, id);
      if (bubble6 == null) {
        break missingId;
      }

      return new FragmentConversationDetailSkeletonBinding((ConstraintLayout) rootView, bubble1,
          bubble2, bubble3, bubble4, bubble5, bubble6);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
