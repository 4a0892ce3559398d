/*
 * Gives typed access to the sort icon, title and clickable container of the row_sorting_bar
 * layout, whose root must be an AppBarLayout. Both inflate overloads build the tree and pass its
 * root to bind. bind finds each child by ID and throws with the resource name of the first one
 * absent. The root is exposed twice, through getRoot and as sortingAppBar.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brarotro.conversations.app.R;

public final class RowSortingBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView sort;

  @NonNull
  public final TextView sortTitle;

  /**
   * Same object as rootView, because bind casts the root for it instead of searching the children.
   */
  @NonNull
  public final AppBarLayout sortingAppBar;

  @NonNull
  public final LinearLayout sortingClicker;

  private RowSortingBarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView sort,
      @NonNull TextView sortTitle, @NonNull AppBarLayout sortingAppBar,
      @NonNull LinearLayout sortingClicker) {
    this.rootView = rootView;
    this.sort = sort;
    this.sortTitle = sortTitle;
    this.sortingAppBar = sortingAppBar;
    this.sortingClicker = sortingClicker;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSortingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSortingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params; attaching happens in the next step,
    // so the same root is bound either way. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_sorting_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSortingBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break out of this labeled block
    // therefore leaves id naming the first missing view; the checks run sort, sortTitle,
    // sortingClicker.
    missingId: {
      id = R.id.sort;
      AppCompatImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an AppBarLayout, and is reached only after
      // sort and sortTitle were found.
      AppBarLayout sortingAppBar = (AppBarLayout) rootView;

      id = R.id.sortingClicker;
      LinearLayout sortingClicker = ViewBindings.findChildViewById(rootView, id);
      if (sortingClicker == null) {
        break missingId;
      }

      return new RowSortingBarBinding((AppBarLayout) rootView, sort, sortTitle, sortingAppBar,
          sortingClicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
