/*
 * Derives which chat-input buttons to show from the input mode, the channel in config, edit mode
 * and any pending attachments. The caller builds a new state, for example with copy(), and the
 * view reads the show flags. Edit mode hides every optional button and shows only the close-edit
 * button.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import com.brarotro.conversations.sdk.utils.isSupported
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Representation of chat input state. Immutable.
 */
@Parcelize
data class ChatInputViewState(
    val config: ChatInputConfig,
    val mode: ChatInputMode,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val isAttachmentForbidden: Boolean,
    val isEditMode: Boolean,
    val selectedTag: MessageTag? = null,
    val messageAttachment: File? = null,
    val noteAttachment: File? = null,
    // Set by the view models (setMode shows the input).
    val isVisible: Boolean = true,
) : Parcelable {
    @IgnoredOnParcel
    val hasMessageAttachment: Boolean = messageAttachment != null
    @IgnoredOnParcel
    val hasNoteAttachment: Boolean = noteAttachment != null
    @IgnoredOnParcel
    val showNoteButton: Boolean = mode is ChatInputMode.Reply && !isEditMode
    /**
     * The is-check smart-casts mode, so withCloseNoteButton is read only on a Note.
     */
    @IgnoredOnParcel
    val showCloseNoteButton: Boolean = mode is ChatInputMode.Note && mode.withCloseNoteButton
    @IgnoredOnParcel
    val showTemplateButton: Boolean =
        (mode is ChatInputMode.Reply || mode is ChatInputMode.Template) && !isEditMode && InputUtils.isTemplateSupported(
            config.channel
        )
    @IgnoredOnParcel
    val showTagButton: Boolean =
        mode is ChatInputMode.Reply && !isEditMode && config.channel == MessageChannel.FACEBOOK_MESSENGER

    /**
     * Location is offered only while no message attachment is pending.
     */
    @IgnoredOnParcel
    val showLocationButton: Boolean =
        mode is ChatInputMode.Reply && !isEditMode && !hasMessageAttachment && InputUtils.isLocationSupported(config.channel)

    /**
     * In Note mode the button needs a non-social channel with no note attachment. In Reply mode it
     * needs attachment support, no message attachment and a channel other than EMAIL. For example,
     * Reply on EMAIL never shows it.
     */
    @IgnoredOnParcel
    val showAttachmentButton: Boolean =
        !isAttachmentForbidden && !isEditMode && ((mode is ChatInputMode.Note && !hasNoteAttachment && !config.channel.isSocial)
                || (mode is ChatInputMode.Reply && !hasMessageAttachment && InputUtils.isAttachmentSupported(config.channel) && config.channel != MessageChannel.EMAIL))

    /**
     * Shown only when the channel supports call links and the CALLS channel itself is supported.
     */
    @IgnoredOnParcel
    val showCallLinkButton: Boolean = mode is ChatInputMode.Reply && !isEditMode && InputUtils.isCallLinkSupported(config.channel) && MessageChannel.CALLS.isSupported()

    @IgnoredOnParcel
    val showRecordAudioButton: Boolean = !hasMessageAttachment && !isEditMode && InputUtils.isAudioSupported(config.channel) && config.channel != MessageChannel.EMAIL

    @IgnoredOnParcel
    val showCloseEditModeButton: Boolean = isEditMode

    @IgnoredOnParcel
    val showMacrosButton: Boolean = if (mode is ChatInputMode.Reply && !isEditMode && InputUtils.isMacroSupported(config.channel)) true else false
}
