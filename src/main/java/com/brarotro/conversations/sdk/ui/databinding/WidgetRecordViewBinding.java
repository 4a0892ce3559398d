/*
 * Binds the recording widget's views: cancel, discard and stop buttons, a player view, a timer
 * text with its dot, and two constraint Groups. There is no root of its own here: inflate adds the
 * layout's views directly into the given parent and binds that parent, so getRoot returns the
 * caller's view group. bind resolves the eight children in a fixed order and throws on the first
 * missing one, naming its resource.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.R.ViewIds;
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordPlayer;

public final class WidgetRecordViewBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate it is the parent itself, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageButton discardButton;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to each view it references;
   * recordingGroup works the same way.
   */
  @NonNull
  public final Group playGroup;

  @NonNull
  public final RecordPlayer playerView;

  @NonNull
  public final Group recordingGroup;

  @NonNull
  public final AppCompatImageButton stopButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public final AppCompatImageView timerDot;

  private WidgetRecordViewBinding(@NonNull View rootView, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatImageButton discardButton, @NonNull Group playGroup,
      @NonNull RecordPlayer playerView, @NonNull Group recordingGroup,
      @NonNull AppCompatImageButton stopButton, @NonNull TextView timer,
      @NonNull AppCompatImageView timerDot) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.discardButton = discardButton;
    this.playGroup = playGroup;
    this.playerView = playerView;
    this.recordingGroup = recordingGroup;
    this.stopButton = stopButton;
    this.timer = timer;
    this.timerDot = timerDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated straight into parent, and without a parent
    // there is no root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, and since bind searches within
    // parent, parent becomes the binding root.
    inflater.inflate(R.layout.widget_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRecordViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id still holding that view's id, so the message below names
    // exactly the first missing view.
    missingId: {
      id = ViewIds.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.discardButton;
      AppCompatImageButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = ViewIds.playGroup;
      Group playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      id = ViewIds.playerView;
      RecordPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.recordingGroup;
      Group recordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordingGroup == null) {
        break missingId;
      }

      id = ViewIds.stopButton;
      AppCompatImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = ViewIds.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = ViewIds.timerDot;
      AppCompatImageView timerDot = ViewBindings.findChildViewById(rootView, id);
      if (timerDot == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any view type can be bound.
      return new WidgetRecordViewBinding(rootView, cancelButton, discardButton, playGroup,
          playerView, recordingGroup, stopButton, timer, timerDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
