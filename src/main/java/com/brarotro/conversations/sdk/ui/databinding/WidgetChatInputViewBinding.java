/*
 * Binds the chat input widget's layout to typed fields so callers can use its views without
 * repeated lookups. inflate adds the layout's views into a caller-supplied parent and then hands
 * that same parent to bind. bind looks up each required child by ID, in field order, and stores it
 * in a final field. The parent, not a freshly inflated view, becomes the binding root. If any
 * child is absent, the first missing one is reported by resource name in a NullPointerException,
 * so a binding is only ever built with every field set.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotro.conversations.sdk.ui.R;
import com.brarotro.conversations.sdk.ui.chat.input.actionbutton.ActionButton;
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView;
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView;
import com.brarotro.conversations.sdk.ui.chat.input.template.TemplateView;

/**
 * Implements ViewBinding so the widget's views are reached through getRoot and the public fields;
 * the binding only holds references to views that belong to the view hierarchy.
 */
public final class WidgetChatInputViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; after inflate it is the parent container passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlertView alertView;

  /**
   * A ConstraintLayout Barrier draws nothing and only places itself at the outer edge of the views
   * it references, giving other views one edge to constrain against.
   */
  @NonNull
  public final Barrier attachmentBarrier;

  @NonNull
  public final View attachmentBorder;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to each view it references and the
   * attachment views can be shown or hidden together.
   */
  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final Barrier bottomButtonsBarrier;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references in a chain or wrapped
   * rows and has no content of its own.
   */
  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final ImageButton chatInputAttachmentButton;

  @NonNull
  public final ImageButton chatInputCloseEditModeButton;

  @NonNull
  public final ImageButton chatInputCloseTemplateButton;

  @NonNull
  public final ImageButton chatInputGenerateLinkButton;

  @NonNull
  public final ImageButton chatInputLocationButton;

  @NonNull
  public final ImageButton chatInputMacrosButton;

  @NonNull
  public final ImageButton chatInputNotesButton;

  @NonNull
  public final ImageButton chatInputNotesCloseButton;

  /**
   * Typed as the SDK's ActionButton rather than ImageButton like its neighbours, so the view under
   * this ID in the layout must be of that class.
   */
  @NonNull
  public final ActionButton chatInputSendButton;

  @NonNull
  public final ImageButton chatInputTagsButton;

  @NonNull
  public final ImageButton chatInputTemplatesButton;

  @NonNull
  public final ImageView deleteAttachmentIcon;

  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final ProgressBar loading;

  /**
   * noteInput and replyInput are both Material editors but are found by distinct IDs, so they are
   * separate views with separate text.
   */
  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final RecordingView recordView;

  @NonNull
  public final TextInputEditText replyInput;

  /**
   * The Material TextInputLayout decorates an editor with hint and error display; it is a
   * different view from replyInput, which holds the text itself.
   */
  @NonNull
  public final TextInputLayout replyInputLayout;

  @NonNull
  public final Group templateGroup;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final View topBorder;

  /**
   * Private so that bind is the only way to create a binding, which means every argument has
   * already passed a null check; the body just stores the references.
   */
  private WidgetChatInputViewBinding(@NonNull View rootView, @NonNull AlertView alertView,
      @NonNull Barrier attachmentBarrier, @NonNull View attachmentBorder,
      @NonNull Group attachmentGroup, @NonNull TextView attachmentName,
      @NonNull Barrier bottomButtonsBarrier, @NonNull Flow buttonsFlow,
      @NonNull ImageButton chatInputAttachmentButton,
      @NonNull ImageButton chatInputCloseEditModeButton,
      @NonNull ImageButton chatInputCloseTemplateButton,
      @NonNull ImageButton chatInputGenerateLinkButton,
      @NonNull ImageButton chatInputLocationButton, @NonNull ImageButton chatInputMacrosButton,
      @NonNull ImageButton chatInputNotesButton, @NonNull ImageButton chatInputNotesCloseButton,
      @NonNull ActionButton chatInputSendButton, @NonNull ImageButton chatInputTagsButton,
      @NonNull ImageButton chatInputTemplatesButton, @NonNull ImageView deleteAttachmentIcon,
      @NonNull Barrier inputBarrier, @NonNull ProgressBar loading,
      @NonNull TextInputEditText noteInput, @NonNull RecordingView recordView,
      @NonNull TextInputEditText replyInput, @NonNull TextInputLayout replyInputLayout,
      @NonNull Group templateGroup, @NonNull TemplateView templateView,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.attachmentBarrier = attachmentBarrier;
    this.attachmentBorder = attachmentBorder;
    this.attachmentGroup = attachmentGroup;
    this.attachmentName = attachmentName;
    this.bottomButtonsBarrier = bottomButtonsBarrier;
    this.buttonsFlow = buttonsFlow;
    this.chatInputAttachmentButton = chatInputAttachmentButton;
    this.chatInputCloseEditModeButton = chatInputCloseEditModeButton;
    this.chatInputCloseTemplateButton = chatInputCloseTemplateButton;
    this.chatInputGenerateLinkButton = chatInputGenerateLinkButton;
    this.chatInputLocationButton = chatInputLocationButton;
    this.chatInputMacrosButton = chatInputMacrosButton;
    this.chatInputNotesButton = chatInputNotesButton;
    this.chatInputNotesCloseButton = chatInputNotesCloseButton;
    this.chatInputSendButton = chatInputSendButton;
    this.chatInputTagsButton = chatInputTagsButton;
    this.chatInputTemplatesButton = chatInputTemplatesButton;
    this.deleteAttachmentIcon = deleteAttachmentIcon;
    this.inputBarrier = inputBarrier;
    this.loading = loading;
    this.noteInput = noteInput;
    this.recordView = recordView;
    this.replyInput = replyInput;
    this.replyInputLayout = replyInputLayout;
    this.templateGroup = templateGroup;
    this.templateView = templateView;
    this.topBorder = topBorder;
  }

  /**
   * Returns the view given to bind; after inflate this is the caller's parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout straight into parent and binds against parent, which is why the binding's
   * root is the caller's container. Calling this twice on the same parent attaches a second set of
   * views to it.
   */
  @NonNull
  public static WidgetChatInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is ignored: with a non-null root, the two-argument inflate attaches the new views
    // to parent and returns parent itself.
    inflater.inflate(R.layout.widget_chat_input_view, parent);
    return bind(parent);
  }

  /**
   * Builds the binding only if every required child is found; otherwise it throws
   * NullPointerException naming the first missing ID. ViewBindings.findChildViewById searches
   * beneath rootView and skips rootView itself. Its generic result is cast to each local's
   * declared type, so a view of the wrong class under an expected ID fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static WidgetChatInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The labelled block gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the error path.
    missingId: {
      // id is set before each lookup so it always names the view being checked. For example, if
      // alertView is found but attachmentBarrier is not, the break there leaves id equal to
      // R.ViewIds.attachmentBarrier, and the message carries that ID's resource name.
      id = R.ViewIds.alertView;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.ViewIds.attachmentBarrier;
      Barrier attachmentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.attachmentBorder;
      View attachmentBorder = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBorder == null) {
        break missingId;
      }

      id = R.ViewIds.attachmentGroup;
      Group attachmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGroup == null) {
        break missingId;
      }

      id = R.ViewIds.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.ViewIds.bottomButtonsBarrier;
      Barrier bottomButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.buttonsFlow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputAttachmentButton;
      ImageButton chatInputAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputAttachmentButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputCloseEditModeButton;
      ImageButton chatInputCloseEditModeButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputCloseEditModeButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputCloseTemplateButton;
      ImageButton chatInputCloseTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputCloseTemplateButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputGenerateLinkButton;
      ImageButton chatInputGenerateLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputGenerateLinkButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputLocationButton;
      ImageButton chatInputLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLocationButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputMacrosButton;
      ImageButton chatInputMacrosButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputMacrosButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputNotesButton;
      ImageButton chatInputNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputNotesButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputNotesCloseButton;
      ImageButton chatInputNotesCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputNotesCloseButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputSendButton;
      ActionButton chatInputSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputSendButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputTagsButton;
      ImageButton chatInputTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputTagsButton == null) {
        break missingId;
      }

      id = R.ViewIds.chatInputTemplatesButton;
      ImageButton chatInputTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (chatInputTemplatesButton == null) {
        break missingId;
      }

      id = R.ViewIds.deleteAttachmentIcon;
      ImageView deleteAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachmentIcon == null) {
        break missingId;
      }

      id = R.ViewIds.inputBarrier;
      Barrier inputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.noteInput;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.ViewIds.recordView;
      RecordingView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.ViewIds.replyInput;
      TextInputEditText replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      // Checked after replyInput, so when both replyInput and replyInputLayout are missing only
      // replyInput is reported.
      id = R.ViewIds.replyInputLayout;
      TextInputLayout replyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyInputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.templateGroup;
      Group templateGroup = ViewBindings.findChildViewById(rootView, id);
      if (templateGroup == null) {
        break missingId;
      }

      id = R.ViewIds.templateView;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.ViewIds.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so none of the constructor arguments is
      // null.
      return new WidgetChatInputViewBinding(rootView, alertView, attachmentBarrier, attachmentBorder,
          attachmentGroup, attachmentName, bottomButtonsBarrier, buttonsFlow,
          chatInputAttachmentButton, chatInputCloseEditModeButton, chatInputCloseTemplateButton,
          chatInputGenerateLinkButton, chatInputLocationButton, chatInputMacrosButton,
          chatInputNotesButton, chatInputNotesCloseButton, chatInputSendButton, chatInputTagsButton,
          chatInputTemplatesButton, deleteAttachmentIcon, inputBarrier, loading, noteInput,
          recordView, replyInput, replyInputLayout, templateGroup, templateView, topBorder);
    }
    // Reached only through a break. The String local may reuse the label's name because labels
    // live in their own namespace. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces here at bind time rather than as a null dereference on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
