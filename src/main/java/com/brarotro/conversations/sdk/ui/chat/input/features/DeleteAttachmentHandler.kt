/*
 * Removes the pending attachment through the view model; the Unit argument carries no data.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

internal suspend fun DeleteAttachmentHandler(
    state: Unit,
    vm: ChatInputViewModel,
) {
    vm.discardAttachment()
}
