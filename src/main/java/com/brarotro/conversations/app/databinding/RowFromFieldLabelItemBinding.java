/*
 * Inflates the row_from_field_label_item layout, whose root is itself a TextView, and exposes that
 * view twice, as getRoot and as labelTextView. No child lookup happens, so bind can only fail on a
 * null or non-TextView root.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarotro.conversations.app.R;

public final class RowFromFieldLabelItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final TextView labelTextView;

  private RowFromFieldLabelItemBinding(@NonNull TextView rootView,
      @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFromFieldLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFromFieldLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the TextView itself because the inflater is told not to attach. Adding it to the
    // parent when requested needs a non-null parent.
    View root = inflater.inflate(R.layout.row_from_field_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFromFieldLabelItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a named exception
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    TextView view = (TextView) rootView;
    return new RowFromFieldLabelItemBinding(view, view);
  }
}
