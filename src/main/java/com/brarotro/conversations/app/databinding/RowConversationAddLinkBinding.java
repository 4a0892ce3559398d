/*
 * Inflates the row_conversation_add_link layout and keeps typed references to its root
 * ConstraintLayout, the addLink button, the linkField text input and the layout wrapping that
 * input. Both inflate overloads finish in bind, which finds each child once by id, so callers read
 * the public fields instead of looking views up again.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;

public final class RowConversationAddLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addLink;

  @NonNull
  public final TextInputEditText linkField;

  @NonNull
  public final TextInputLayout linkFieldInputLayout;

  private RowConversationAddLinkBinding(@NonNull ConstraintLayout rootView, @NonNull Button addLink,
      @NonNull TextInputEditText linkField, @NonNull TextInputLayout linkFieldInputLayout) {
    this.rootView = rootView;
    this.addLink = addLink;
    this.linkField = linkField;
    this.linkFieldInputLayout = linkFieldInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConversationAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConversationAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, so root is the inflated layout itself.
    // Attaching happens in the next step, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_conversation_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConversationAddLinkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Views are checked in the order addLink, linkField, linkFieldInputLayout, and the first one
    // not found ends the search. If linkField and linkFieldInputLayout are both absent, the
    // exception names only linkField.
    missingId: {
      id = R.id.addLink;
      Button addLink = ViewBindings.findChildViewById(rootView, id);
      if (addLink == null) {
        break missingId;
      }

      id = R.id.linkField;
      TextInputEditText linkField = ViewBindings.findChildViewById(rootView, id);
      if (linkField == null) {
        break missingId;
      }

      id = R.id.linkFieldInputLayout;
      TextInputLayout linkFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkFieldInputLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout.
      return new RowConversationAddLinkBinding((ConstraintLayout) rootView, addLink, linkField,
          linkFieldInputLayout);
    }
    // getResourceName turns the id left in `id` into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
