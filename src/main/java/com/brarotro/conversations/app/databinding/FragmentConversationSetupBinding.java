/*
 * Binds the conversation setup layout, exposing ten child views as typed, non-null final fields.
 * These are seven clickable fields plus two guidelines and a progress indicator. An inflate
 * overload inflates the layout and passes its root to bind. Callers holding an inflated root can
 * call bind directly. bind resolves the ids in a fixed order and either returns a complete binding
 * or throws naming the first id with no matching view, so a partially bound instance cannot exist.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.input.ClickableField;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;

public final class FragmentConversationSetupBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind casts the supplied view to ConstraintLayout to set it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is assigned once in the private constructor from a lookup that bind has
   * already null-checked.
   */
  @NonNull
  public final ClickableField assigneeField;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ClickableField fromField;

  @NonNull
  public final ClickableField priorityField;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ClickableField queueField;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ClickableField statusField;

  @NonNull
  public final ClickableField toField;

  @NonNull
  public final TitleToolbar toolbar;

  private FragmentConversationSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableField assigneeField, @NonNull Guideline endGuideline,
      @NonNull ClickableField fromField, @NonNull ClickableField priorityField,
      @NonNull LinearProgressIndicator progressBar, @NonNull ClickableField queueField,
      @NonNull Guideline startGuideline, @NonNull ClickableField statusField,
      @NonNull ClickableField toField, @NonNull TitleToolbar toolbar) {
    this.rootView = rootView;
    this.assigneeField = assigneeField;
    this.endGuideline = endGuideline;
    this.fromField = fromField;
    this.priorityField = priorityField;
    this.progressBar = progressBar;
    this.queueField = queueField;
    this.startGuideline = startGuideline;
    this.statusField = statusField;
    this.toField = toField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. If it returned the
    // parent, bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_conversation_setup, parent, false);
    // Attaching is manual and requires parent to be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationSetupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path. A break skips the return and
    // falls through to the exception, with id set to the lookup that failed. For example, if
    // assigneeField, endGuideline and fromField resolve and priorityField does not, id is
    // R.id.priorityField, and progressBar through toolbar are never looked up.
    missingId: {
      id = R.id.assigneeField;
      ClickableField assigneeField = ViewBindings.findChildViewById(rootView, id);
      if (assigneeField == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.fromField;
      ClickableField fromField = ViewBindings.findChildViewById(rootView, id);
      if (fromField == null) {
        break missingId;
      }

      id = R.id.priorityField;
      ClickableField priorityField = ViewBindings.findChildViewById(rootView, id);
      if (priorityField == null) {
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

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.statusField;
      ClickableField statusField = ViewBindings.findChildViewById(rootView, id);
      if (statusField == null) {
        break missingId;
      }

      id = R.id.toField;
      ClickableField toField = ViewBindings.findChildViewById(rootView, id);
      if (toField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten views were found. rootView must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentConversationSetupBinding((ConstraintLayout) rootView, assigneeField,
          endGuideline, fromField, priorityField, progressBar, queueField, startGuideline,
          statusField, toField, toolbar);
    }
    // Builds the exception message from the full resource name of the failing id, such as the one
    // for priorityField in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
