/*
 * Binds the row_template card layout, made up of a ConstraintLayout, a divider, a radio button, an
 * icon and three text views, to typed fields. The inflate overloads create the card and hand it to
 * bind, which resolves the seven children in declaration order and builds the holder only once all
 * are present. A binding built this way has no null field; the only failure path is an exception
 * naming the first missing id.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarotro.conversations.sdk.ui.R;

public final class RowTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView templateIcon;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView templateTags;

  @NonNull
  public final TextView templateText;

  /**
   * Private: the only caller is bind, after all seven lookups succeed.
   */
  private RowTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull RadioButton radioButton, @NonNull ImageView templateIcon,
      @NonNull TextView templateName, @NonNull TextView templateTags,
      @NonNull TextView templateText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.radioButton = radioButton;
    this.templateIcon = templateIcon;
    this.templateName = templateName;
    this.templateTags = templateTags;
    this.templateText = templateText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets parent's layout params but is not attached here; attachToParent decides that on
    // the next line, and a true value with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    int id;
    // The lookups run in a fixed order, so when several views are absent the message reports only
    // the earliest, for example constraintLayout rather than templateText.
    missingId: {
      id = R.ViewIds.constraintLayout;;
      // This child is looked up below the card, so it is a separate view from rootView.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.divider;;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.radioButton;;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.ViewIds.templateIcon;;
      ImageView templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      id = R.ViewIds.templateName;;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.ViewIds.templateTags;;
      TextView templateTags = ViewBindings.findChildViewById(rootView, id);
      if (templateTags == null) {
        break missingId;
      }

      id = R.ViewIds.templateText;;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after all children are found, so a root of
      // the wrong type fails with ClassCastException rather than the missing-view message.
      return new RowTemplateBinding((MaterialCardView) rootView, constraintLayout, divider,
          radioButton, templateIcon, templateName, templateTags, templateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
