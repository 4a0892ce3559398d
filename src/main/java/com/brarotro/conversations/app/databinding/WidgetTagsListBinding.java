/*
 * Wraps the tags list layout: a ConstraintLayout root with a chip group, a divider, an end icon,
 * hint and placeholder texts, a scroll view and an inner tagsView layout. inflate creates the
 * layout detached, attaches it to the parent only when asked, and passes the new root to bind.
 * bind looks up the seven children in order and stops at the first missing one with a
 * NullPointerException naming its resource.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.brarotro.conversations.app.R;

public final class WidgetTagsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chips;

  /**
   * Same object as the root: bind assigns the root view both to this field and to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final ScrollView tagsScrollView;

  @NonNull
  public final ConstraintLayout tagsView;

  private WidgetTagsListBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chips,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView endIcon,
      @NonNull TextView hint, @NonNull TextView placeHolder, @NonNull ScrollView tagsScrollView,
      @NonNull ConstraintLayout tagsView) {
    this.rootView = rootView;
    this.chips = chips;
    this.container = container;
    this.divider = divider;
    this.endIcon = endIcon;
    this.hint = hint;
    this.placeHolder = placeHolder;
    this.tagsScrollView = tagsScrollView;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTagsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTagsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below so the view returned here is always the layout root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.widget_tags_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTagsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      // The root itself serves as container, so no lookup is done. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and because it comes after the
      // chips check, a layout that also lacks chips reports the missing id instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tagsScrollView;
      ScrollView tagsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      ConstraintLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field.
      return new WidgetTagsListBinding(container, chips, container, divider, endIcon, hint,
          placeHolder, tagsScrollView, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
