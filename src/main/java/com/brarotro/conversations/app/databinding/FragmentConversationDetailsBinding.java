/*
 * Binds the conversation details layout and gives direct, typed access to its nine child views,
 * including two ConstraintLayout guidelines. Callers get an instance from an inflate overload,
 * which inflates and then calls bind, or from bind on an existing root. bind resolves each id in a
 * fixed order and creates the binding only if every view is present. A single absent view aborts
 * the whole bind with an exception that names it. Fields are final and non-null, so holders of a
 * binding never need null checks on them.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.TagsListView;
import com.brarotro.conversations.app.ui.views.input.ClickableField;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;

public final class FragmentConversationDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; filled from bind's cast, so the root of the bound view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline fields are ordinary required views here: bind fails if either guideline id is
   * missing, even though guidelines are not drawn.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ClickableField forms;

  @NonNull
  public final LinearLayout formsContainer;

  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ClickableField summaryField;

  @NonNull
  public final TagsListView tags;

  @NonNull
  public final TitleToolbar toolbar;

  @NonNull
  public final ClickableField topicField;

  private FragmentConversationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ClickableField forms,
      @NonNull LinearLayout formsContainer, @NonNull LinearProgressIndicator loading,
      @NonNull Guideline startGuideline, @NonNull ClickableField summaryField,
      @NonNull TagsListView tags, @NonNull TitleToolbar toolbar, @NonNull ClickableField topicField) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.forms = forms;
    this.formsContainer = formsContainer;
    this.loading = loading;
    this.startGuideline = startGuideline;
    this.summaryField = summaryField;
    this.tags = tags;
    this.toolbar = toolbar;
    this.topicField = topicField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, with attachToRoot false, keeps the returned view the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_conversation_details, parent, false);
    // This branch calls addView on parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits the block here and skips construction. id is reassigned before each
    // lookup, so on exit it holds the failing id. For example, with endGuideline, forms and
    // formsContainer present but loading absent, the exception names loading, and the five later
    // ids are never tried.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.forms;
      ClickableField forms = ViewBindings.findChildViewById(rootView, id);
      if (forms == null) {
        break missingId;
      }

      id = R.id.formsContainer;
      LinearLayout formsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formsContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.summaryField;
      ClickableField summaryField = ViewBindings.findChildViewById(rootView, id);
      if (summaryField == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsListView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicField;
      ClickableField topicField = ViewBindings.findChildViewById(rootView, id);
      if (topicField == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned views. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FragmentConversationDetailsBinding((ConstraintLayout) rootView, endGuideline,
          forms, formsContainer, loading, startGuideline, summaryField, tags, toolbar, topicField);
    }
    // getResourceName maps the numeric id to its package:type/name form so that the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
