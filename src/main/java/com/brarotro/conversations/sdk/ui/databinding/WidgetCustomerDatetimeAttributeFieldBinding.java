/*
 * Binds the customer date-time attribute field layout, which pairs a date editor and a time
 * editor, each wrapped in a Material TextInputLayout, with a separate TextView found under the ID
 * hint. inflate attaches the views to the caller's parent and binds against it. bind fetches the
 * five children in field order and throws a NullPointerException naming the first missing one.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.sdk.ui.R;

public final class WidgetCustomerDatetimeAttributeFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each part has a wrapping layout and an editor as distinct views; the editors dateText and
   * timeText hold the text, while the layouts handle hint and error display.
   */
  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextInputEditText dateText;

  /**
   * A plain TextView under the ID hint, separate from any hint the two TextInputLayouts show.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextInputLayout timeInputLayout;

  @NonNull
  public final TextInputEditText timeText;

  private WidgetCustomerDatetimeAttributeFieldBinding(@NonNull View rootView,
      @NonNull TextInputLayout dateInputLayout, @NonNull TextInputEditText dateText,
      @NonNull TextView hint, @NonNull TextInputLayout timeInputLayout,
      @NonNull TextInputEditText timeText) {
    this.rootView = rootView;
    this.dateInputLayout = dateInputLayout;
    this.dateText = dateText;
    this.hint = hint;
    this.timeInputLayout = timeInputLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomerDatetimeAttributeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here before anything is inflated; the @NonNull annotation alone would
    // not stop it at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and returns parent, so the following bind uses the
    // caller's container as the root.
    inflater.inflate(R.layout.widget_customer_datetime_attribute_field, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCustomerDatetimeAttributeFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The date parts are checked before the hint and the time parts. If dateText and timeText are
    // both missing, only dateText's ID is reported.
    missingId: {
      id = R.ViewIds.dateInputLayout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.dateText;
      TextInputEditText dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.ViewIds.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.ViewIds.timeInputLayout;
      TextInputLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      // The last required lookup; passing it means all five views exist and the constructor below
      // receives no nulls.
      id = R.ViewIds.timeText;
      TextInputEditText timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new WidgetCustomerDatetimeAttributeFieldBinding(rootView, dateInputLayout, dateText,
          hint, timeInputLayout, timeText);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
