/*
 * Inflates or wraps the dialog_select_option layout and gathers its root ConstraintLayout and
 * seven child views. These are an app bar, an ErrorView, a text input and its TextInputLayout, a
 * RecyclerView, a SwipeRefreshLayout and a toolbar. The two inflate overloads create the views and
 * then delegate to bind. bind resolves each child by id in a fixed order and either returns a
 * fully populated holder or throws a NullPointerException naming the first id it could not find.
 * Fields are final and set once in the private constructor.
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

public final class DialogSelectOptionBinding implements ViewBinding {
  /**
   * Private because callers are meant to reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private DialogSelectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ErrorView errorView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.recycler = recycler;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, the next
    // lines add it to parent, which must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can report its name.
    int id;
    // Labeled block used as an early exit. Each failed lookup jumps past the return, leaving id
    // set to the view that was missing.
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

      id = R.ViewIds.input;
      // input and inputLayout are looked up separately, each by its own id, so both ids must exist
      // in the layout.
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.recycler;
      // If, say, recycler is missing, the break happens here with id equal to R.ViewIds.recycler,
      // and the swipeToRefresh and toolbar lookups are skipped.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogSelectOptionBinding((ConstraintLayout) rootView, appbar, errorView, input,
          inputLayout, recycler, swipeToRefresh, toolbar);
    }
    // The numeric id is turned into its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
