package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

class ConversationStatusContinuation(
    private val viewModel: EmailComposerViewModel,
    private var status: ConversationStatus?,
) {
    private var result: Any? = null
    private var label = 0

    // Stores the resumed result and re-enters updateConversationStatus.
    suspend operator fun invoke(result: Any?) {
        this.result = result
        // Setting the sign bit marks the state as resumed, so the next call continues from the
        // stored result instead of starting over.
        label = label or Int.MIN_VALUE
        // Re-enters updateConversationStatus with the status held in this state.
        status?.let { viewModel.updateConversationStatus(it) }
    }
}
