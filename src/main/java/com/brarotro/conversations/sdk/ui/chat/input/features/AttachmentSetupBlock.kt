/*
 * Asks the view model once whether a feature flag forbids attachments and writes that answer into
 * the input's view state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.AttachmentSetupBlock(vm: ChatInputViewModel) {
    vm.isAttachmentForbiddenByFeatureFlag().let { featureFlagAttachmentForbidden ->
        vm.updateState {
            withAttachmentsForbidden(featureFlagAttachmentForbidden)
        }
    }
}

/**
 * Returns a copy of the state in which only the forbidden flag changes.
 */
private fun ChatInputViewState.withAttachmentsForbidden(attachmentsForbidden: Boolean) =
    this.copy(isAttachmentForbidden = attachmentsForbidden)
