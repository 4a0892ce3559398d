/*
 * Inflates the row_skeleton_loading layout, whose root is a ShimmerFrameLayout, and binds three
 * placeholder children typed as plain Views. The root is exposed twice, as getRoot and as
 * loadingContainer, so both refer to one object. bind looks up the three children by id and throws
 * with the first missing one's resource name.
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

public final class RowSkeletonLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View imageView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ShimmerFrameLayout loadingContainer;

  @NonNull
  public final View textView;

  @NonNull
  public final View textView2;

  private RowSkeletonLoadingBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View imageView,
      @NonNull ShimmerFrameLayout loadingContainer, @NonNull View textView,
      @NonNull View textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingContainer = loadingContainer;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSkeletonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSkeletonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root remains the shimmer layout itself because the inflater does not attach. Attaching when
    // requested happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_skeleton_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSkeletonLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Lookup order is imageView, textView, textView2. If textView and textView2 are both absent,
    // textView is reported.
    missingId: {
      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // loadingContainer is the root itself rather than a looked-up child, so this step leaves
      // `id` unchanged. A root that is not a ShimmerFrameLayout throws ClassCastException here,
      // before textView is checked.
      ShimmerFrameLayout loadingContainer = (ShimmerFrameLayout) rootView;

      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      View textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and this repeat cast cannot fail
      // because the same cast already succeeded above.
      return new RowSkeletonLoadingBinding((ShimmerFrameLayout) rootView, imageView,
          loadingContainer, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
