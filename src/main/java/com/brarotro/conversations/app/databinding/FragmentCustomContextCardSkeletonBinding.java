/*
 * Binds the placeholder layout R.layout.fragment_custom_context_card_skeleton, a
 * ShimmerFrameLayout root containing five row views. bind finds row1 to row5 in order and only
 * requires that each exists. FragmentCustomContextCardBinding reaches this class through its
 * loading include.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brarotro.conversations.app.R;

public final class FragmentCustomContextCardSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so the rows need no cast and any widget type satisfies the lookup.
   */
  @NonNull
  public final View row1;

  @NonNull
  public final View row2;

  @NonNull
  public final View row3;

  @NonNull
  public final View row4;

  @NonNull
  public final View row5;

  private FragmentCustomContextCardSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View row1, @NonNull View row2, @NonNull View row3, @NonNull View row4,
      @NonNull View row5) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomContextCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomContextCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_context_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomContextCardSkeletonBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first absent row breaks out with id set to that row's ID, and later rows are not
    // checked.
    missingId: {
      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // The root is cast to ShimmerFrameLayout only after all five rows are found.
      return new FragmentCustomContextCardSkeletonBinding((ShimmerFrameLayout) rootView, row1, row2,
          row3, row4, row5);
    }
    // For example, a layout with only four rows fails at row5, and the message ends with
    // ":id/row5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
