/*
 * Maps the outgoing-call layout onto typed view fields. Either inflate method builds the view tree
 * from the layout resource and passes its root to bind. bind looks up six child views by ID and
 * returns a binding only when it finds all of them. If any view is absent it throws a
 * NullPointerException naming that view, so callers never get a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.CircleImageButton;

public final class FragmentOutgoingCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView callingTitle;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final CircleImageButton hangup;

  @NonNull
  public final TextView name;

  @NonNull
  public final Guideline topQuarterGuideline;

  /**
   * Private, so every instance comes from bind after each lookup has returned a non-null view.
   */
  private FragmentOutgoingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView callingTitle,
      @NonNull Guideline guidelineCenter, @NonNull CircleImageButton hangup,
      @NonNull TextView name, @NonNull Guideline topQuarterGuideline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callingTitle = callingTitle;
    this.guidelineCenter = guidelineCenter;
    this.hangup = hangup;
    this.name = name;
    this.topQuarterGuideline = topQuarterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater would return the parent instead of
    // the layout's root, and bind needs the root. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.fragment_outgoing_call, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so parent must be given whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutgoingCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.callingTitle;
      TextView callingTitle = ViewBindings.findChildViewById(rootView, id);
      if (callingTitle == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.hangup;
      CircleImageButton hangup = ViewBindings.findChildViewById(rootView, id);
      if (hangup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.topQuarterGuideline;
      Guideline topQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topQuarterGuideline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentOutgoingCallBinding((ConstraintLayout) rootView, avatar, callingTitle,
          guidelineCenter, hangup, name, topQuarterGuideline);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message
    // identifies the view. For example, if only the hangup view is absent, id still holds
    // R.id.hangup and the text names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
