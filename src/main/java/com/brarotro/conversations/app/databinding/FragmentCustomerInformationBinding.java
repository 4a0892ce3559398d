/*
 * Gives typed access to the views of the customer information layout, so callers reach each one
 * through a field instead of looking it up by id. Both inflate overloads build the view tree from
 * the layout and pass its root to bind. bind looks up ten required descendants by id and either
 * returns an instance holding all of them or throws an error that names the first id it could not
 * find. The fields are final and set once in the private constructor, so a returned instance never
 * changes which views it points to.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.app.R;

/**
 * Each public field refers to one view inside the tree returned by getRoot, and bind has already
 * checked that none of them is null.
 */
public final class FragmentCustomerInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout attributesContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialButton linkCustomer;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * been checked.
   */
  private FragmentCustomerInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout attributesContainer,
      @NonNull Guideline endGuideline, @NonNull MaterialButton linkCustomer,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull LinearProgressIndicator progressBar, @NonNull Guideline startGuideline,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attributesContainer = attributesContainer;
    this.endGuideline = endGuideline;
    this.linkCustomer = linkCustomer;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.progressBar = progressBar;
    this.startGuideline = startGuideline;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the new tree detached, so the caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, and the tree is added by hand below instead. A
    // non-null parent still supplies layout params for the root, but attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_customer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block lets every failed lookup jump past the return to the throw below, with id
    // still holding the id that failed. For example, if nameEditText is absent, the lookups before
    // it succeed, the break runs with id set to R.id.nameEditText, and the error names that entry.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attributesContainer;
      LinearLayout attributesContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributesContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.linkCustomer;
      MaterialButton linkCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linkCustomer == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, so a different root
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentCustomerInformationBinding((ConstraintLayout) rootView, appBarLayout,
          attributesContainer, endGuideline, linkCustomer, nameEditText, nameInputLayout,
          progressBar, startGuideline, swipeToRefresh, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
