/*
 * Binds R.layout.barcode_layout, whose root view is itself a DecoratedBarcodeView. No child
 * lookups are needed, so bind cannot report a missing view, and rootView and decoratedBarcodeView
 * point at that one root.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarotro.conversations.app.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final DecoratedBarcodeView rootView;

  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  private BarcodeLayoutBinding(@NonNull DecoratedBarcodeView rootView,
      @NonNull DecoratedBarcodeView decoratedBarcodeView) {
    this.rootView = rootView;
    this.decoratedBarcodeView = decoratedBarcodeView;
  }

  @Override
  @NonNull
  public DecoratedBarcodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.barcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeLayoutBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure checked by hand; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DecoratedBarcodeView view = (DecoratedBarcodeView) rootView;
    // One instance fills both constructor arguments.
    return new BarcodeLayoutBinding(view, view);
  }
}
