/*
 * Binds the agent profile screen's views into typed public fields. These cover the agentId and
 * agent status fields, the language and time zone auto-complete fields, a list of available queues
 * with its label, two guidelines, a swipe-to-refresh container and the title toolbar. Both inflate
 * paths end in bind, which looks up sixteen children by id in declaration order and throws on the
 * first one that is missing. The root is a LinearLayout kept privately for getRoot, while
 * constraintLayout is an ordinary child found by id.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;

public final class FragmentAgentProfileBinding implements ViewBinding {
  /**
   * bind's final cast throws ClassCastException if the root is not a LinearLayout, but only after
   * all sixteen lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText agentId;

  @NonNull
  public final TextInputLayout agentIdLayout;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, and callers get
   * no widget-specific methods from it.
   */
  @NonNull
  public final View agentStatusClicker;

  @NonNull
  public final TextInputEditText agentStatusEditText;

  @NonNull
  public final TextInputLayout agentStatusInputLayout;

  @NonNull
  public final RecyclerView availableQueueList;

  @NonNull
  public final TextView availableQueues;

  /**
   * Unlike in the dialog bindings, this ConstraintLayout is a descendant looked up by id, not the
   * root, so its absence is reported like that of any other missing view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Guidelines are bound like any other child, so a layout without either guideline id makes bind
   * throw even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialAutoCompleteTextView languageAutoComplete;

  @NonNull
  public final TextInputLayout languageLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshAgent;

  @NonNull
  public final MaterialAutoCompleteTextView timezoneAutoComplete;

  @NonNull
  public final TextInputLayout timezoneLayout;

  @NonNull
  public final TitleToolbar toolbar;

  private FragmentAgentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText agentId, @NonNull TextInputLayout agentIdLayout,
      @NonNull View agentStatusClicker, @NonNull TextInputEditText agentStatusEditText,
      @NonNull TextInputLayout agentStatusInputLayout, @NonNull RecyclerView availableQueueList,
      @NonNull TextView availableQueues, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline endGuideline, @NonNull MaterialAutoCompleteTextView languageAutoComplete,
      @NonNull TextInputLayout languageLayout, @NonNull Guideline startGuideline,
      @NonNull SwipeRefreshLayout swipeToRefreshAgent,
      @NonNull MaterialAutoCompleteTextView timezoneAutoComplete,
      @NonNull TextInputLayout timezoneLayout, @NonNull TitleToolbar toolbar) {
    this.rootView = rootView;
    this.agentId = agentId;
    this.agentIdLayout = agentIdLayout;
    this.agentStatusClicker = agentStatusClicker;
    this.agentStatusEditText = agentStatusEditText;
    this.agentStatusInputLayout = agentStatusInputLayout;
    this.availableQueueList = availableQueueList;
    this.availableQueues = availableQueues;
    this.constraintLayout = constraintLayout;
    this.endGuideline = endGuideline;
    this.languageAutoComplete = languageAutoComplete;
    this.languageLayout = languageLayout;
    this.startGuideline = startGuideline;
    this.swipeToRefreshAgent = swipeToRefreshAgent;
    this.timezoneAutoComplete = timezoneAutoComplete;
    this.timezoneLayout = timezoneLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root are not turned into layout params
    // until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the LinearLayout root; when attachToParent is
    // true, the root is added to parent here, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_agent_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labeled block with id left at that
    // lookup's resource id, skipping the constructor call.
    missingId:
    {
      id = R.id.agentId;
      TextInputEditText agentId = ViewBindings.findChildViewById(rootView, id);
      if (agentId == null) {
        break missingId;
      }

      id = R.id.agentIdLayout;
      TextInputLayout agentIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentIdLayout == null) {
        break missingId;
      }

      id = R.id.agentStatusClicker;
      View agentStatusClicker = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusClicker == null) {
        break missingId;
      }

      id = R.id.agentStatusEditText;
      TextInputEditText agentStatusEditText = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusEditText == null) {
        break missingId;
      }

      id = R.id.agentStatusInputLayout;
      TextInputLayout agentStatusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusInputLayout == null) {
        break missingId;
      }

      id = R.id.availableQueueList;
      RecyclerView availableQueueList = ViewBindings.findChildViewById(rootView, id);
      if (availableQueueList == null) {
        break missingId;
      }

      id = R.id.availableQueues;
      TextView availableQueues = ViewBindings.findChildViewById(rootView, id);
      if (availableQueues == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.languageAutoComplete;
      // findChildViewById takes its return type from the assignment, so a view of another class
      // under this id fails here with ClassCastException rather than returning null.
      MaterialAutoCompleteTextView languageAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (languageAutoComplete == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      TextInputLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshAgent;
      SwipeRefreshLayout swipeToRefreshAgent = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshAgent == null) {
        break missingId;
      }

      id = R.id.timezoneAutoComplete;
      MaterialAutoCompleteTextView timezoneAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (timezoneAutoComplete == null) {
        break missingId;
      }

      id = R.id.timezoneLayout;
      TextInputLayout timezoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen views have been found; the constructor just stores them, so
      // no field of the result is null.
      return new FragmentAgentProfileBinding((LinearLayout) rootView, agentId, agentIdLayout,
          agentStatusClicker, agentStatusEditText, agentStatusInputLayout, availableQueueList,
          availableQueues, constraintLayout, endGuideline, languageAutoComplete, languageLayout,
          startGuideline, swipeToRefreshAgent, timezoneAutoComplete, timezoneLayout, toolbar);
    }
    // For example, if only timezoneLayout is absent, the fourteen lookups before it succeed,
    // toolbar is never looked up, and the message names the timezoneLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
