/*
 * Binds the social chat screen's views: an app bar, a comments RecyclerView, a CoordinatorLayout
 * wrapper, an error view, a paging progress bar, the post view, a related-comments button and a
 * swipe-to-refresh container. inflate places the layout's views into the supplied parent and
 * returns a binding rooted at that parent, while bind can wrap any view that is already populated.
 * Lookups run in field order, and the first id not found ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.R.ViewIds;
import com.brarotro.conversations.sdk.ui.chat.social.post.SocialPostView;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class WidgetSocialChatViewBinding implements ViewBinding {
  /**
   * The same object the caller gave to bind; after inflate it is the parent view group that
   * received the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final CoordinatorLayout contentWrapper;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar nextPageProgressBar;

  @NonNull
  public final SocialPostView postView;

  @NonNull
  public final MaterialButton showRelatedComments;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Reached only from bind once all eight children have been found, so every public field is
   * non-null.
   */
  private WidgetSocialChatViewBinding(@NonNull View rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView commentsList, @NonNull CoordinatorLayout contentWrapper,
      @NonNull ErrorView errorView, @NonNull ProgressBar nextPageProgressBar,
      @NonNull SocialPostView postView, @NonNull MaterialButton showRelatedComments,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commentsList = commentsList;
    this.contentWrapper = contentWrapper;
    this.errorView = errorView;
    this.nextPageProgressBar = nextPageProgressBar;
    this.postView = postView;
    this.showRelatedComments = showRelatedComments;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSocialChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name because the layout needs a parent to inflate into and to
    // serve as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and bind then searches within parent for each id.
    inflater.inflate(R.layout.widget_social_chat_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSocialChatViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out to the error path while id holds the failing
    // view's id, so a layout without swipeToRefresh gets through seven lookups and then reports
    // that last id.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.commentsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = ViewIds.contentWrapper;
      CoordinatorLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.nextPageProgressBar;
      ProgressBar nextPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextPageProgressBar == null) {
        break missingId;
      }

      id = ViewIds.postView;
      SocialPostView postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = ViewIds.showRelatedComments;
      MaterialButton showRelatedComments = ViewBindings.findChildViewById(rootView, id);
      if (showRelatedComments == null) {
        break missingId;
      }

      id = ViewIds.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new WidgetSocialChatViewBinding(rootView, appbar, commentsList, contentWrapper,
          errorView, nextPageProgressBar, postView, showRelatedComments, swipeToRefresh);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
