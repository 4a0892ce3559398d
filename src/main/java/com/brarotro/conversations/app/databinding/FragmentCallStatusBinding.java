/*
 * Binds the call-status layout. inflate builds the fragment_call_status tree and hands its root to
 * bind, which finds seven required children by ID and wraps them with the root, or throws with the
 * resource name of the first one absent. The fields never change after construction, and getRoot
 * gives the container to attach or display.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.CircleImageButton;

public final class FragmentCallStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final CircleImageButton finish;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView name;

  /**
   * A ConstraintLayout Group is a helper that can set visibility for the views it references; it
   * has an ID, so bind demands it like any view.
   */
  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final Guideline topQuarterGuideline;

  private FragmentCallStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView callStatus, @NonNull CircleImageButton finish,
      @NonNull Guideline guidelineCenter, @NonNull TextView name, @NonNull Group overlayGroup,
      @NonNull Guideline topQuarterGuideline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callStatus = callStatus;
    this.finish = finish;
    this.guidelineCenter = guidelineCenter;
    this.name = name;
    this.overlayGroup = overlayGroup;
    this.topQuarterGuideline = topQuarterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout
    // parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so bind always receives the
    // inflated root itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in the order avatar, callStatus, finish, guidelineCenter, name, overlayGroup,
    // topQuarterGuideline. If callStatus and name are both missing, the break comes at callStatus
    // and the message names only that one.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.callStatus;
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.finish;
      CircleImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.overlayGroup;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = R.id.topQuarterGuideline;
      Guideline topQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topQuarterGuideline == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all children were found.
      return new FragmentCallStatusBinding((ConstraintLayout) rootView, avatar, callStatus, finish,
          guidelineCenter, name, overlayGroup, topQuarterGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
