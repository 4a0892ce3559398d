/*
 * Holds typed references to one chooser row from widget_bottom_sheet_chooser_row: a big and a
 * small icon, a radio button, a text and a constraint barrier, under a ConstraintLayout root.
 * inflate builds the row, optionally adds it to a parent and hands it to bind. bind resolves every
 * child by ID in a fixed order and throws with the resource name of the first one not found.
 * chooserRow and the root are the same ConstraintLayout, so either reference reaches the row
 * container.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brarotro.conversations.app.R;

public final class WidgetBottomSheetChooserRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooserBigIcon;

  @NonNull
  public final MaterialRadioButton chooserRadioButton;

  /**
   * Set from the cast root in bind, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout chooserRow;

  @NonNull
  public final ImageView chooserSmallIcon;

  @NonNull
  public final TextView chooserText;

  @NonNull
  public final Barrier iconsBarrier;

  private WidgetBottomSheetChooserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooserBigIcon, @NonNull MaterialRadioButton chooserRadioButton,
      @NonNull ConstraintLayout chooserRow, @NonNull ImageView chooserSmallIcon,
      @NonNull TextView chooserText, @NonNull Barrier iconsBarrier) {
    this.rootView = rootView;
    this.chooserBigIcon = chooserBigIcon;
    this.chooserRadioButton = chooserRadioButton;
    this.chooserRow = chooserRow;
    this.chooserSmallIcon = chooserSmallIcon;
    this.chooserText = chooserText;
    this.iconsBarrier = iconsBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomSheetChooserRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomSheetChooserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is done below so the returned binding
    // always wraps the inflated row. If attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_bottom_sheet_chooser_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomSheetChooserRowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run chooserBigIcon, chooserRadioButton, chooserSmallIcon, chooserText, iconsBarrier.
    // If the first two exist but chooserSmallIcon is absent, id still holds R.id.chooserSmallIcon
    // at the break, so the message names that view and the last two are never looked up.
    missingId: {
      id = R.id.chooserBigIcon;
      ImageView chooserBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooserBigIcon == null) {
        break missingId;
      }

      id = R.id.chooserRadioButton;
      MaterialRadioButton chooserRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chooserRadioButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs only once both
      // earlier lookups succeeded.
      ConstraintLayout chooserRow = (ConstraintLayout) rootView;

      id = R.id.chooserSmallIcon;
      ImageView chooserSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooserSmallIcon == null) {
        break missingId;
      }

      id = R.id.chooserText;
      TextView chooserText = ViewBindings.findChildViewById(rootView, id);
      if (chooserText == null) {
        break missingId;
      }

      id = R.id.iconsBarrier;
      // A Barrier is itself a View, so it is located by ID like the visible children and is
      // required in the same way.
      Barrier iconsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconsBarrier == null) {
        break missingId;
      }

      return new WidgetBottomSheetChooserRowBinding((ConstraintLayout) rootView, chooserBigIcon,
          chooserRadioButton, chooserRow, chooserSmallIcon, chooserText, iconsBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
