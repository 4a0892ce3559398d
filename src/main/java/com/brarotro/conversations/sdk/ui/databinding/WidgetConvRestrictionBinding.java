/*
 * Binds the conversation restriction widget's layout. inflate adds its views into the caller's
 * parent and binds against that parent. bind looks up five required children by ID in field order
 * and fails with a NullPointerException naming the first one absent.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;

public final class WidgetConvRestrictionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton alertButton;

  /**
   * A separate view beside alertButton; the binding sets no visibility, so callers decide whether
   * the button or this progress bar is shown.
   */
  @NonNull
  public final ProgressBar alertButtonProgressBar;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertMessage;

  /**
   * A ConstraintLayout Barrier with no content of its own; it only gives other views a shared edge
   * to constrain against.
   */
  @NonNull
  public final Barrier bottomBarrier;

  private WidgetConvRestrictionBinding(@NonNull View rootView, @NonNull MaterialButton alertButton,
      @NonNull ProgressBar alertButtonProgressBar, @NonNull ImageView alertIcon,
      @NonNull TextView alertMessage, @NonNull Barrier bottomBarrier) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.alertButtonProgressBar = alertButtonProgressBar;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
    this.bottomBarrier = bottomBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConvRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since @NonNull alone does not stop a null argument
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached directly to parent, so parent becomes the binding root, and a second
    // call on the same parent adds a second set of views.
    inflater.inflate(R.layout.widget_conv_restriction, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetConvRestrictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Checks run in field order. With alertMessage and bottomBarrier both absent, the break at
    // alertMessage leaves id at R.ViewIds.alertMessage, and only that ID is reported.
    missingId: {
      id = R.ViewIds.alertButton;
      MaterialButton alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.ViewIds.alertButtonProgressBar;
      ProgressBar alertButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonProgressBar == null) {
        break missingId;
      }

      id = R.ViewIds.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.ViewIds.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.ViewIds.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      return new WidgetConvRestrictionBinding(rootView, alertButton, alertButtonProgressBar,
          alertIcon, alertMessage, bottomBarrier);
    }
    // Converts the failing ID to its resource name for the message; an ID unknown to the resources
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
