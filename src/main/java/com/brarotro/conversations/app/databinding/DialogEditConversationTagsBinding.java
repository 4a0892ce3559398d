/*
 * Binds the views of the tag editing dialog layout into typed public fields, among them the chip
 * group, its horizontal scroller and the tag suggestion list. Either inflate method inflates the
 * layout detached, adds it to the parent on request, then hands the root to bind. bind looks up
 * eight children by id in a fixed order and throws on the first one that is missing; no field here
 * refers to the root itself.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class DialogEditConversationTagsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to ConstraintLayout when it
   * constructs the binding, so a root of another type throws ClassCastException only after all
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipsView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final RecyclerView tagSuggestions;

  @NonNull
  public final TextInputEditText tags;

  @NonNull
  public final MaterialToolbar toolbar;

  private DialogEditConversationTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipsView, @NonNull ErrorView errorView,
      @NonNull LinearProgressIndicator loading, @NonNull RecyclerView tagSuggestions,
      @NonNull TextInputEditText tags, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipGroup = chipGroup;
    this.chipsView = chipsView;
    this.errorView = errorView;
    this.loading = loading;
    this.tagSuggestions = tagSuggestions;
    this.tags = tags;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditConversationTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditConversationTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from the
    // parent's type, while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_edit_conversation_tags, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditConversationTagsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out here with id set to that
    // view's resource id, so only one missing view is reported even when several are absent.
    missingId:
    {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipsView;
      HorizontalScrollView chipsView = ViewBindings.findChildViewById(rootView, id);
      if (chipsView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tagSuggestions;
      RecyclerView tagSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tagSuggestions == null) {
        break missingId;
      }

      id = R.id.tags;
      TextInputEditText tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; chipGroup and chipsView are found
      // separately, so neither is derived from the other.
      return new DialogEditConversationTagsBinding((ConstraintLayout) rootView, appBar, chipGroup,
          chipsView, errorView, loading, tagSuggestions, tags, toolbar);
    }
    // If tags alone is missing, id is R.id.tags here and the message reads Missing required view
    // with ID: followed by its package-qualified name, such as package:id/tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
