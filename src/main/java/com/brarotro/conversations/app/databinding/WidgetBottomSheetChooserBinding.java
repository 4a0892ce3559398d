/*
 * Binds the list and title of the widget_bottom_sheet_chooser layout, which is inflated into a
 * parent the caller supplies rather than under a new root. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns the caller's container. bind looks up
 * chooserList, then chooserTitle, and throws naming the first one missing.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class WidgetBottomSheetChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView chooserList;

  @NonNull
  public final TextView chooserTitle;

  private WidgetBottomSheetChooserBinding(@NonNull View rootView,
      @NonNull RecyclerView chooserList, @NonNull TextView chooserTitle) {
    this.rootView = rootView;
    this.chooserList = chooserList;
    this.chooserTitle = chooserTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomSheetChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent, not
    // a separate root.
    inflater.inflate(R.layout.widget_bottom_sheet_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBottomSheetChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooserList;
      RecyclerView chooserList = ViewBindings.findChildViewById(rootView, id);
      if (chooserList == null) {
        break missingId;
      }

      id = R.id.chooserTitle;
      TextView chooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooserTitle == null) {
        break missingId;
      }

      return new WidgetBottomSheetChooserBinding(rootView, chooserList, chooserTitle);
    }
    // id still holds the ID whose lookup failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
