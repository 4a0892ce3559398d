/*
 * Binds the dialog_macros layout: an app bar with toolbar, search input, a linear progress
 * indicator, a swipe-to-refresh list with an ErrorView, and a horizontally scrolling chip group of
 * tags with a divider and a constraint Group, all under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind looks up twelve views by id in a fixed order and returns a
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class DialogMacrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * A ConstraintLayout Group is a helper that references other views rather than containing them.
   * Which views it references is set in the layout.
   */
  @NonNull
  public final Group tags;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final HorizontalScrollView tagsList;

  /**
   * Bound as a plain View because only the base type is needed for it.
   */
  @NonNull
  public final View tagsListDivider;

  @NonNull
  public final MaterialToolbar toolbar;

  private DialogMacrosBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ErrorView errorView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recycler, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull Group tags, @NonNull ChipGroup tagsChipGroup,
      @NonNull HorizontalScrollView tagsList, @NonNull View tagsListDivider,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.tags = tags;
    this.tagsChipGroup = tagsChipGroup;
    this.tagsList = tagsList;
    this.tagsListDivider = tagsListDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attach is false so the inflater returns the
    // layout root that bind casts, and attaching happens below only when attachToParent is true
    // with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMacrosBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, and the block is left on the first null. The exception
    // therefore names exactly one view, the earliest missing one in this order, even when several
    // are absent.
    missingId: {
      id = R.ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.ViewIds.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.ViewIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.ViewIds.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Although tags is a helper rather than a drawn view, it is still looked up by id and must
      // be present like the others.
      id = R.ViewIds.tags;
      Group tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.ViewIds.tagsChipGroup;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.tagsList;
      HorizontalScrollView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.ViewIds.tagsListDivider;
      View tagsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagsListDivider == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new DialogMacrosBinding((ConstraintLayout) rootView, appbar, errorView, progressBar,
          recycler, searchInput, searchInputLayout, swipeToRefresh, tags, tagsChipGroup, tagsList,
          tagsListDivider, toolbar);
    }
    // Control gets here only through a break. getResourceName turns the stored id into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
