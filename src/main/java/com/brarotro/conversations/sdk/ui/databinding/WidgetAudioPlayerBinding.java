/*
 * Binds widget_audio_player to typed fields for the elapsed-time text, the player action image and
 * an AudioWaveView from the rm.com.audiowave library. Callers either inflate a fresh layout
 * through the inflate overloads or wrap an existing one with bind, and both paths end in the same
 * checked lookup of the three children.
 */
package com.brarotro.conversations.sdk.ui.databinding;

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

import com.brarotro.conversations.sdk.ui.R;

import rm.com.audiowave.AudioWaveView;

public final class WidgetAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView playerAction;

  /**
   * Typed as the library's wave view so callers can use its API without casting.
   */
  @NonNull
  public final AudioWaveView wave;

  private WidgetAudioPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView elapsedTime,
      @NonNull ImageView playerAction, @NonNull AudioWaveView wave) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.playerAction = playerAction;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent and attachment is decided below, so the binding's root is the
    // inflated ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.widget_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAudioPlayerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view for the error message.
    int id;
    // A break exits with id set to the child that was just not found, and the code after the block
    // turns it into a resource name in package:type/entry form for the message.
    missingId: {
      id = R.ViewIds.elapsedTime;;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.ViewIds.playerAction;;
      ImageView playerAction = ViewBindings.findChildViewById(rootView, id);
      if (playerAction == null) {
        break missingId;
      }

      id = R.ViewIds.wave;;
      AudioWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      return new WidgetAudioPlayerBinding((ConstraintLayout) rootView, elapsedTime, playerAction,
          wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
