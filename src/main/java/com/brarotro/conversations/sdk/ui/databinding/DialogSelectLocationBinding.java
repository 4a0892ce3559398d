/*
 * Inflates or wraps the dialog_select_location layout and exposes its root ConstraintLayout with
 * six child views: an app bar, a close button, a ProgressButton, a MapView, a SearchView and a
 * Button. Callers use inflate to create the views or bind to wrap a tree that already exists; both
 * paths run the same lookups. A layout that lacks any of the six ids makes bind throw instead of
 * returning a partly filled holder, so every public field is non-null once an instance exists.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.views.ProgressButton;

public final class DialogSelectLocationBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton closeIcon;

  @NonNull
  public final ProgressButton currentLocationButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Button shareLocationButton;

  private DialogSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton closeIcon,
      @NonNull ProgressButton currentLocationButton, @NonNull MapView mapView,
      @NonNull SearchView searchView, @NonNull Button shareLocationButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeIcon = closeIcon;
    this.currentLocationButton = currentLocationButton;
    this.mapView = mapView;
    this.searchView = searchView;
    this.shareLocationButton = shareLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent, when given, to create the right layout
    // params. The manual addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.dialog_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can report its name.
    int id;
    // Lookups run in field order. For example, if mapView is absent, id holds R.ViewIds.mapView
    // when the break happens, and searchView and shareLocationButton are never looked up.
    missingId: {
      id = R.ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.ViewIds.closeIcon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.ViewIds.currentLocationButton;
      ProgressButton currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.ViewIds.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.shareLocationButton;
      Button shareLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      return new DialogSelectLocationBinding((ConstraintLayout) rootView, appbar, closeIcon,
          currentLocationButton, mapView, searchView, shareLocationButton);
    }
    // Reached only through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
