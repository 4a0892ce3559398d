/*
 * Binds the layout of the internal conversation creation form and exposes its nine child views as
 * typed, non-null final fields. The inflate overloads inflate the layout and then delegate to
 * bind. bind can also be called directly on an existing root. bind requires every listed id to
 * resolve to a view under the root, in the order checked, and throws naming the first id that does
 * not. Once built, a binding holds exactly the views found in that single lookup pass.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.input.ClickableField;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;

public final class FragmentConversationCreateInternalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is fixed by the cast in bind, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three text fields has its own layout field, and bind requires both views of each
   * pair to be found, so a layout missing either view cannot be bound.
   */
  @NonNull
  public final TextInputEditText conversationIdField;

  @NonNull
  public final TextInputLayout conversationIdInputLayout;

  @NonNull
  public final TextInputEditText messageField;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ClickableField queueField;

  @NonNull
  public final TitleToolbar toolbar;

  @NonNull
  public final TextInputEditText topicField;

  @NonNull
  public final TextInputLayout topicInputLayout;

  private FragmentConversationCreateInternalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText conversationIdField,
      @NonNull TextInputLayout conversationIdInputLayout,
      @NonNull TextInputEditText messageField, @NonNull TextInputLayout messageInputLayout,
      @NonNull LinearProgressIndicator progressBar, @NonNull ClickableField queueField,
      @NonNull TitleToolbar toolbar, @NonNull TextInputEditText topicField,
      @NonNull TextInputLayout topicInputLayout) {
    this.rootView = rootView;
    this.conversationIdField = conversationIdField;
    this.conversationIdInputLayout = conversationIdInputLayout;
    this.messageField = messageField;
    this.messageInputLayout = messageInputLayout;
    this.progressBar = progressBar;
    this.queueField = queueField;
    this.toolbar = toolbar;
    this.topicField = topicField;
    this.topicInputLayout = topicInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationCreateInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that skips a parent: no layout params come from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationCreateInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach. Passing true would make
    // inflate return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_conversation_create_internal, parent, false);
    // A true attachToParent requires a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationCreateInternalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit path for every lookup. A break jumps past the constructor
    // call straight to the exception below, with id still holding the id that was looked up last.
    // For example, if the first six views resolve and R.id.toolbar does not, id is R.id.toolbar,
    // the views already found are discarded, and topicField and topicInputLayout are never
    // searched for.
    missingId: {
      id = R.id.conversationIdField;
      TextInputEditText conversationIdField = ViewBindings.findChildViewById(rootView, id);
      if (conversationIdField == null) {
        break missingId;
      }

      id = R.id.conversationIdInputLayout;
      TextInputLayout conversationIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationIdInputLayout == null) {
        break missingId;
      }

      id = R.id.messageField;
      TextInputEditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queueField;
      ClickableField queueField = ViewBindings.findChildViewById(rootView, id);
      if (queueField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicField;
      TextInputEditText topicField = ViewBindings.findChildViewById(rootView, id);
      if (topicField == null) {
        break missingId;
      }

      id = R.id.topicInputLayout;
      TextInputLayout topicInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicInputLayout == null) {
        break missingId;
      }

      // Only reached after all nine views are non-null, which is why every field can be declared
      // @NonNull.
      return new FragmentConversationCreateInternalBinding((ConstraintLayout) rootView,
          conversationIdField, conversationIdInputLayout, messageField, messageInputLayout,
          progressBar, queueField, toolbar, topicField, topicInputLayout);
    }
    // Resolves the failing id to its resource name, for example the name ending in id/toolbar in
    // the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
