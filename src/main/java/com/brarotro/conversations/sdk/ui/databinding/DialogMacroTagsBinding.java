/*
 * Binds the dialog_macro_tags layout: an app bar with toolbar, a search field and its layout, a
 * swipe-to-refresh container, a RecyclerView and an ErrorView, under a ConstraintLayout root. Both
 * inflate paths end in bind. bind resolves the seven views one by one and fails fast with the name
 * of the first missing one, so a binding never has a null view field.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class DialogMacroTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private DialogMacroTagsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ErrorView errorView, @NonNull RecyclerView recycler,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static DialogMacroTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMacroTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root, not the parent. The
    // manual addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_macro_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMacroTagsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order: appbar, errorView, recycler, searchInput,
    // searchInputLayout, swipeToRefresh, toolbar. id is set just before each lookup, so a break
    // carries the id of the view that failed. For example, a layout without swipeToRefresh reports
    // that name even if toolbar is also absent.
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

      id = R.ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all seven views are found. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new DialogMacroTagsBinding((ConstraintLayout) rootView, appbar, errorView, recycler,
          searchInput, searchInputLayout, swipeToRefresh, toolbar);
    }
    // Reached only by a break. The missing id becomes a resource name, and the exception is a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
