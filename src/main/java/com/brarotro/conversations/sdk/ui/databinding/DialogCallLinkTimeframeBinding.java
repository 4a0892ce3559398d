/*
 * Binds the views of the dialog_call_link_timeframe layout: a confirm button, start and end
 * date-time fields, two guidelines and a validation message, all held in a ConstraintLayout root.
 * Both inflate overloads funnel into bind. bind looks up each child by id in a fixed order and
 * returns a binding only if every view is found. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.views.DateTimeField;

public final class DialogCallLinkTimeframeBinding implements ViewBinding {
  /**
   * The inflated layout root. It is returned by getRoot and is the view to attach or show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmTimeFrame;

  @NonNull
  public final DateTimeField endDateTime;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final DateTimeField startDateTime;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView validationMessage;

  private DialogCallLinkTimeframeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmTimeFrame, @NonNull DateTimeField endDateTime,
      @NonNull Guideline endGuideline, @NonNull DateTimeField startDateTime,
      @NonNull Guideline startGuideline, @NonNull TextView validationMessage) {
    this.rootView = rootView;
    this.confirmTimeFrame = confirmTimeFrame;
    this.endDateTime = endDateTime;
    this.endGuideline = endGuideline;
    this.startDateTime = startDateTime;
    this.startGuideline = startGuideline;
    this.validationMessage = validationMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallLinkTimeframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallLinkTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for layout
    // params and returns the layout's own root rather than the parent. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_call_link_timeframe, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallLinkTimeframeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves the
    // labelled block, id still names the view that was missing. For example, if endDateTime is
    // absent, the checks stop there and the message names endDateTime, even if later views are
    // also missing.
    missingId: {
      id = R.ViewIds.confirmTimeFrame;
      Button confirmTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeFrame == null) {
        break missingId;
      }

      id = R.ViewIds.endDateTime;
      DateTimeField endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.ViewIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.startDateTime;
      DateTimeField startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.ViewIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.validationMessage;
      TextView validationMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationMessage == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new DialogCallLinkTimeframeBinding((ConstraintLayout) rootView, confirmTimeFrame,
          endDateTime, endGuideline, startDateTime, startGuideline, validationMessage);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
