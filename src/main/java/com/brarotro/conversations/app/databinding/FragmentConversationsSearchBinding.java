/*
 * Exposes the views of R.layout.fragment_conversations_search as typed fields: a ConstraintLayout
 * root with an app bar, a tab layout, a custom search toolbar and a ViewPager2. inflate creates
 * the tree and calls bind. bind finds each child by ID and builds the instance only when all are
 * present, throwing otherwise. The public container field is the root itself, so container and
 * getRoot() return the same ConstraintLayout.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.toolbar.ConversationsSearchToolbar;

public final class FragmentConversationsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConversationsSearchToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentConversationsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout container,
      @NonNull TabLayout tabLayout, @NonNull ConversationsSearchToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root keeps the parent's layout params, then attaches manually if
    // asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_conversations_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsSearchBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break lands below with id naming the child that was absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. If appBarLayout is absent, the missing-view
      // error wins; otherwise a root of the wrong type throws ClassCastException before tabLayout
      // is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConversationsSearchToolbar toolbar = (ConversationsSearchToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // container is passed as both the root and the container field.
      return new FragmentConversationsSearchBinding(container, appBarLayout,
          container, tabLayout, toolbar, viewPager);
    }
    // For an absent viewPager, id is R.id.viewPager and the message ends with ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
