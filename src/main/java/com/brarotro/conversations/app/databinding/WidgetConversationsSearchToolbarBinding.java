/*
 * Wraps the search toolbar layout so callers get its back arrow and SearchView as typed fields
 * instead of looking them up. The layout's content is inflated straight into a caller-supplied
 * parent, and that parent then becomes the root the lookups search from. Instances come only from
 * bind, which either finds both views or throws.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class WidgetConversationsSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final SearchView search;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private WidgetConversationsSearchToolbarBinding(@NonNull View rootView,
      @NonNull ImageView backArrow, @NonNull SearchView search) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.search = search;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationsSearchToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new WidgetConversationsSearchToolbarBinding(rootView, backArrow, search);
    }
    // Turns the numeric id of the failed lookup into its resource name; if the back arrow is found
    // but search is not, id still holds R.id.search here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetConversationsSearchToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // There is no detached form: the content joins parent and parent becomes the binding's root,
    // so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_conversations_search_toolbar, parent);
    return bind(parent);
  }
}
