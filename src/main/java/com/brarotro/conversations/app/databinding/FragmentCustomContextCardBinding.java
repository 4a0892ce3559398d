/*
 * Binds R.layout.fragment_custom_context_card, a ConstraintLayout holding a button, an error view,
 * a toolbar, a WebView and an included loading skeleton. Views come either from inflate, which
 * passes the new tree to bind, or from bind called directly on an existing tree. bind checks the
 * five children in declaration order and passes the loading include to
 * FragmentCustomContextCardSkeletonBinding.bind. A successful result therefore means the
 * skeleton's five rows exist too.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class FragmentCustomContextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final ErrorView error;

  /**
   * Nested binding whose own fields cover the five placeholder rows inside the loading include.
   */
  @NonNull
  public final FragmentCustomContextCardSkeletonBinding loading;

  @NonNull
  public final TitleToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind with all fields set.
   */
  private FragmentCustomContextCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cardButton, @NonNull ErrorView error,
      @NonNull FragmentCustomContextCardSkeletonBinding loading, @NonNull TitleToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.error = error;
    this.loading = loading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomContextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomContextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, which needs a non-null parent, is done
    // below.
    View root = inflater.inflate(R.layout.fragment_custom_context_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomContextCardBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id left at that child's ID.
    missingId: {
      id = R.id.cardButton;
      Button cardButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorView error = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      View view_loading = ViewBindings.findChildViewById(rootView, id);
      if (view_loading == null) {
        break missingId;
      }
      // If the loading view lacks one of row1 to row5, the nested bind throws its own missing-view
      // error naming that row, and toolbar and webView are never checked.
      FragmentCustomContextCardSkeletonBinding loading = FragmentCustomContextCardSkeletonBinding.bind(view_loading);

      id = R.id.toolbar;
      TitleToolbar toolbar = (TitleToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type shows up as ClassCastException only
      // once every child is found.
      return new FragmentCustomContextCardBinding((ConstraintLayout) rootView, cardButton, error,
          loading, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
