/*
 * Inflates the row_queue_availability_item layout and exposes its SwitchCompat, queueSwitch, along
 * with the ConstraintLayout root. inflate builds the row and calls bind. bind finds the switch by
 * id and wraps both references, or throws with the switch's resource name if it is absent.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;

public final class RowQueueAvailabilityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be a SwitchCompat or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat queueSwitch;

  private RowQueueAvailabilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat queueSwitch) {
    this.rootView = rootView;
    this.queueSwitch = queueSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQueueAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQueueAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so root is the row. The following step adds it to the parent
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_queue_availability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQueueAvailabilityItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // queueSwitch is the only lookup, so any break names its id.
    missingId: {
      id = R.id.queueSwitch;
      SwitchCompat queueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (queueSwitch == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new RowQueueAvailabilityItemBinding((ConstraintLayout) rootView, queueSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
