/*
 * Binds the navigation layout, whose root is a NavigationView holding one ComposeView. inflate
 * creates the tree and passes its root to bind. bind returns the binding when it finds the
 * ComposeView and otherwise throws a NullPointerException naming its ID.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brarotro.conversations.app.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final ComposeView navigationCompose;

  private NavigationViewBinding(@NonNull NavigationView rootView,
      @NonNull ComposeView navigationCompose) {
    this.rootView = rootView;
    this.navigationCompose = navigationCompose;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the NavigationView root itself. Attaching, if asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.navigation_compose;
      ComposeView navigationCompose = ViewBindings.findChildViewById(rootView, id);
      if (navigationCompose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NavigationView; a different root type throws
      // ClassCastException.
      return new NavigationViewBinding((NavigationView) rootView, navigationCompose);
    }
    // Turns the ID into its package-qualified resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
