/*
 * Wraps the view tree of R.layout.fragment_conversations, whose root is a DrawerLayout, in typed
 * public fields so callers reach its children without their own lookups. The inflate overloads
 * create the layout and hand it to bind. bind resolves each child by ID and casts it to its
 * expected type, and for three included sub-layouts it hands the found view to that sub-layout's
 * binding class. Instances are built only through bind, so a missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.toolbar.ConversationsToolbar;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class FragmentConversationsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView conversations;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NavigationViewBinding navigationView;

  @NonNull
  public final FloatingActionButton newConversation;

  @NonNull
  public final FragmentConversationsListSkeletonBinding skeleton;

  @NonNull
  public final RowSortingBarBinding sorting;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ConversationsToolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentConversationsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout container,
      @NonNull RecyclerView conversations, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull ErrorView errorView,
      @NonNull NavigationViewBinding navigationView, @NonNull FloatingActionButton newConversation,
      @NonNull FragmentConversationsListSkeletonBinding skeleton,
      @NonNull RowSortingBarBinding sorting, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ConversationsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.conversations = conversations;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.navigationView = navigationView;
    this.newConversation = newConversation;
    this.skeleton = skeleton;
    this.sorting = sorting;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent still
    // supplies layout params, then adds the view explicitly below. A true flag needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields refer to views already in the parent's
    // tree.
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, which skips the return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.conversations;
      RecyclerView conversations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (conversations == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer layout is the root itself, taken by a cast rather than a child lookup, so it
      // cannot trip the missing-view path. A root of another type throws ClassCastException here
      // instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      View view_navigationView = ViewBindings.findChildViewById(rootView, id);
      if (view_navigationView == null) {
        break missingId;
      }
      // Checking inside the included view is left to NavigationViewBinding.bind, which runs before
      // the remaining IDs here are looked up.
      NavigationViewBinding navigationView = NavigationViewBinding.bind(view_navigationView);

      id = R.id.newConversation;
      FloatingActionButton newConversation = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (newConversation == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View view_skeleton = ViewBindings.findChildViewById(rootView, id);
      if (view_skeleton == null) {
        break missingId;
      }
      FragmentConversationsListSkeletonBinding skeleton = FragmentConversationsListSkeletonBinding.bind(view_skeleton);

      id = R.id.sorting;
      View view_sorting = ViewBindings.findChildViewById(rootView, id);
      if (view_sorting == null) {
        break missingId;
      }
      RowSortingBarBinding sorting = RowSortingBarBinding.bind(view_sorting);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConversationsToolbar toolbar = (ConversationsToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // drawerLayout is passed twice, once as the root and once as the public field.
      return new FragmentConversationsBinding(drawerLayout, appBarLayout, container,
          conversations, coordinator, drawerLayout, errorView, navigationView, newConversation,
          skeleton, sorting, swipeToRefresh, toolbar);
    }
    // Turns the numeric ID into its full resource name for the exception message. For example,
    // when the container lookup fails, the name ends in ":id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
