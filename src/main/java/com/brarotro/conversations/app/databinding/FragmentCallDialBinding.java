/*
 * Wraps the dial-pad layout as typed view references. inflate builds the view tree from the
 * fragment_call_dial layout resource and passes its root to bind. bind looks up each required
 * child by ID and either returns a binding holding all of them or throws naming the first ID not
 * found. Callers keep the binding and reach the tree through getRoot and the public final fields,
 * which are fixed once bind succeeds.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.CircleImageButton;
import com.brarotro.conversations.app.ui.views.CircleTextButton;

/**
 * Instances exist only through bind, so every field refers to a view that was found under the root
 * when the binding was made.
 */
public final class FragmentCallDialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleTextButton asterisk;

  @NonNull
  public final CircleTextButton eight;

  @NonNull
  public final CircleTextButton five;

  @NonNull
  public final CircleTextButton four;

  /**
   * A ConstraintLayout Guideline carries an ID like any other view, so bind requires it too even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final CircleImageButton hangup;

  @NonNull
  public final MaterialButton hide;

  @NonNull
  public final CircleTextButton nine;

  @NonNull
  public final CircleTextButton one;

  @NonNull
  public final CircleTextButton seven;

  @NonNull
  public final CircleTextButton sharp;

  @NonNull
  public final CircleTextButton six;

  @NonNull
  public final CircleTextButton three;

  @NonNull
  public final CircleTextButton two;

  @NonNull
  public final TextView typedNumbers;

  @NonNull
  public final CircleTextButton zero;

  private FragmentCallDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleTextButton asterisk, @NonNull CircleTextButton eight,
      @NonNull CircleTextButton five, @NonNull CircleTextButton four,
      @NonNull Guideline guideline20, @NonNull CircleImageButton hangup,
      @NonNull MaterialButton hide, @NonNull CircleTextButton nine, @NonNull CircleTextButton one,
      @NonNull CircleTextButton seven, @NonNull CircleTextButton sharp,
      @NonNull CircleTextButton six, @NonNull CircleTextButton three, @NonNull CircleTextButton two,
      @NonNull TextView typedNumbers, @NonNull CircleTextButton zero) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.guideline20 = guideline20;
    this.hangup = hangup;
    this.hide = hide;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.sharp = sharp;
    this.six = six;
    this.three = three;
    this.two = two;
    this.typedNumbers = typedNumbers;
    this.zero = zero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentCallDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters that
    // fit parent without adding the view. Attaching is done separately on the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallDialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // IDs are checked in alphabetical order of their names, so with several views missing the
    // message names the first in that order. For example, if both two and zero are absent, the
    // block breaks at two and zero is never looked up.
    missingId: {
      id = R.id.asterisk;
      // The result is cast to the declared type at assignment, so a view with this ID but another
      // class throws ClassCastException rather than breaking out.
      CircleTextButton asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      id = R.id.eight;
      CircleTextButton eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      CircleTextButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      CircleTextButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.hangup;
      CircleImageButton hangup = ViewBindings.findChildViewById(rootView, id);
      if (hangup == null) {
        break missingId;
      }

      id = R.id.hide;
      MaterialButton hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.nine;
      CircleTextButton nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      CircleTextButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      CircleTextButton seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.sharp;
      CircleTextButton sharp = ViewBindings.findChildViewById(rootView, id);
      if (sharp == null) {
        break missingId;
      }

      id = R.id.six;
      CircleTextButton six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      CircleTextButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      CircleTextButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.typedNumbers;
      TextView typedNumbers = ViewBindings.findChildViewById(rootView, id);
      if (typedNumbers == null) {
        break missingId;
      }

      id = R.id.zero;
      CircleTextButton zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast needs the root itself to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentCallDialBinding((ConstraintLayout) rootView, asterisk, eight, five, four,
          guideline20, hangup, hide, nine, one, seven, sharp, six, three, two, typedNumbers, zero);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, of the form package:id/entry, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
