/*
 * Binds the transfer-list layout. inflate builds fragment_call_transfer_list and passes its root
 * to bind, which resolves six child views by ID plus the skeleton view, which it wraps in its own
 * FragmentConversationsListSkeletonBinding. Any missing ID stops the lookups and raises an
 * exception naming that ID; otherwise the binding holds all of them, with the ConstraintLayout
 * root available from getRoot.
 */
package com.brarotro.conversations.app.databinding;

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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class FragmentCallTransferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through this nested binding.
   */
  @NonNull
  public final FragmentConversationsListSkeletonBinding skeleton;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RecyclerView transferList;

  private FragmentCallTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull FragmentConversationsListSkeletonBinding skeleton,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RecyclerView transferList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.skeleton = skeleton;
    this.swipeToRefresh = swipeToRefresh;
    this.transferList = transferList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent.
    // Attaching, if asked, is a plain addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallTransferListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Order matters for the error text: with searchInput and transferList both missing, the break
    // happens at searchInput and transferList is never looked up.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Looked up as a plain View, so any view class with this ID passes this step.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The nested bind runs before swipeToRefresh and transferList are looked up, so anything it
      // raises surfaces first. id still holds R.id.skeleton here but is only read if a later
      // lookup breaks, after id has been reassigned.
      FragmentConversationsListSkeletonBinding binding_skeleton = FragmentConversationsListSkeletonBinding.bind(skeleton);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.transferList;
      RecyclerView transferList = ViewBindings.findChildViewById(rootView, id);
      if (transferList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentCallTransferListBinding((ConstraintLayout) rootView, errorView,
          progressBar, searchInput, searchInputLayout, binding_skeleton, swipeToRefresh,
          transferList);
    }
    // getResourceName gives the full name, such as package:id/transferList, for the ID left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
