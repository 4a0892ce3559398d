/*
 * Gives typed access to the single MaterialToolbar of the title-and-back toolbar layout. inflate
 * puts the layout's content into the caller's parent and then binds against that parent, which
 * becomes the root. bind needs only one lookup, so it checks it directly instead of using a
 * labeled block.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarotro.conversations.app.R;

public final class WidgetTitleBackToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  private WidgetTitleBackToolbarBinding(@NonNull View rootView,
      @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it receives the inflated content and is returned by getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_title_back_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTitleBackToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.materialToolbar;
    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
    if (materialToolbar == null) {
      // Reports the missing view by its resource name rather than the raw id number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetTitleBackToolbarBinding(rootView, materialToolbar);
  }
}
