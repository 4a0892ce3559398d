/*
 * Binds the dialog layout R.layout.dialog_alert: a ConstraintLayout holding title and message
 * TextViews, positive and negative Buttons, a RadioGroup and two Guidelines. inflate builds the
 * tree and passes its root to bind. bind looks up all seven views by id, stops at the first that
 * is missing, and throws with its resource name. The root is not exposed as a field of its own and
 * is reached only through getRoot.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Guidelines are bound like the other views, so removing either from the layout makes bind throw
   * even though they display nothing.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Bound as a single group; any RadioButton children are not given fields here and must be
   * reached through this view.
   */
  @NonNull
  public final RadioGroup radioButtons;

  @NonNull
  public final Guideline startGuideline;

  private DialogAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull Guideline endGuideline, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull RadioGroup radioButtons,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.endGuideline = endGuideline;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.radioButtons = radioButtons;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params; those
    // come only when a container later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not cast until the constructor call below, so a root of the wrong type fails
      // with ClassCastException only after all seven lookups have succeeded.
      id = R.id.dialogMessage;
      // findChildViewById searches each child's subtree and never matches the root itself,
      // returning null when no descendant has the id.
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.radioButtons;
      RadioGroup radioButtons = ViewBindings.findChildViewById(rootView, id);
      if (radioButtons == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // All seven references are non-null here, so the private constructor always receives a
      // complete set.
      return new DialogAlertBinding((ConstraintLayout) rootView, dialogMessage, dialogTitle,
          endGuideline, negativeButton, positiveButton, radioButtons, startGuideline);
    }
    // Reached only through a break. For example, if the layout lacks negativeButton but has
    // dialogMessage, dialogTitle and endGuideline, id is R.id.negativeButton here and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
