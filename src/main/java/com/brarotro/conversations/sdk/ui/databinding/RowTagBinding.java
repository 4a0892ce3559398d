/*
 * Binds the row_tag card layout to typed fields for its icon, radio button and two text views.
 * Inflation goes through the three-argument inflate into bind, which looks the children up in a
 * fixed order and stops at the first one absent. The root card is stored twice, as rootView and as
 * card, so callers can reach it under either name.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brarotro.conversations.sdk.ui.R;

public final class RowTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialRadioButton selectedRadioButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private RowTagBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView icon, @NonNull MaterialRadioButton selectedRadioButton,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.selectedRadioButton = selectedRadioButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params until the
    // row is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but attaching by hand makes the returned view the card, not the
    // parent.
    View root = inflater.inflate(R.layout.row_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // Each lookup sets id first, so a break leaves the block with id naming the view just sought;
    // for example, if icon is found but selectedRadioButton is not, the message names
    // selectedRadioButton.
    missingId: {
      id = R.ViewIds.icon;;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.selectedRadioButton;;
      MaterialRadioButton selectedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedRadioButton == null) {
        break missingId;
      }

      id = R.ViewIds.text;;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.ViewIds.title;;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowTagBinding((MaterialCardView) rootView, card, icon, selectedRadioButton, text,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
