/*
 * Maps the wrap-up layout onto typed fields for its summary input, time text, icon and progress
 * bar, its label, a background view and its buttons. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind looks up nine views in a fixed order and returns a
 * binding holding all of them. If one is missing it throws a NullPointerException that names the
 * first one it could not find. The fields are final and set once in the private constructor, so a
 * binding refers to the same view instances for its whole life.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.sdk.ui.views.ProgressButton;

public final class FragmentWrapUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ProgressButton finish;

  @NonNull
  public final MaterialButton moreVert;

  @NonNull
  public final TextInputEditText summary;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final LinearProgressIndicator timeProgress;

  @NonNull
  public final TextView wrapUpTimeLabel;

  /**
   * Takes the root plus the nine views in the same order that bind finds them; only bind calls it,
   * after every lookup has succeeded.
   */
  private FragmentWrapUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTime, @NonNull View background, @NonNull ProgressButton finish,
      @NonNull MaterialButton moreVert, @NonNull TextInputEditText summary, @NonNull TextView time,
      @NonNull ImageView timeIcon, @NonNull LinearProgressIndicator timeProgress,
      @NonNull TextView wrapUpTimeLabel) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.background = background;
    this.finish = finish;
    this.moreVert = moreVert;
    this.summary = summary;
    this.time = time;
    this.timeIcon = timeIcon;
    this.timeProgress = timeProgress;
    this.wrapUpTimeLabel = wrapUpTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrapUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrapUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root rather than parent, since bind must
    // receive that root. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_wrap_up, parent, false);
    if (attachToParent) {
      // The manual attach calls a method on parent, so parent must be supplied whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrapUpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.addTime;
      MaterialButton addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.background;
      // Any view type satisfies this lookup, because the field only requires a View.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.finish;
      ProgressButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.moreVert;
      MaterialButton moreVert = ViewBindings.findChildViewById(rootView, id);
      if (moreVert == null) {
        break missingId;
      }

      id = R.id.summary;
      TextInputEditText summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeProgress;
      LinearProgressIndicator timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.wrapUpTimeLabel;
      TextView wrapUpTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (wrapUpTimeLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The cast requires the layout's root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentWrapUpBinding((ConstraintLayout) rootView, addTime, background, finish,
          moreVert, summary, time, timeIcon, timeProgress, wrapUpTimeLabel);
    }
    // Builds the message from the ID left by the failed lookup. For example, if addTime through
    // timeProgress are found but wrapUpTimeLabel is not, id still holds R.id.wrapUpTimeLabel and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
