/*
 * Resets the input after an attachment message is sent: the view clears its typed text, then the
 * view model drops the pending attachment.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

internal fun AttachmentEventHandler(
    event: ChatInputEvent.SendSuccess.Attachment,
    view: ChatInputView,
    vm: ChatInputViewModel,
) {
    view.clearMessageInput()
    vm.discardAttachment()
}
