package com.brarotro.conversations.app.ui.conversations.chat

import kotlinx.coroutines.flow.FlowCollector

// Drops incoming values while the chat input is in edit mode.
class LastMessageFilterCollector(
    private val collector: FlowCollector<String>,
    private val chatFragment: ConversationChatFragment
) : FlowCollector<String> {

    /**
     * Edit mode is read at each emission, so values that arrive during editing are lost, not held
     * back.
     */
    override suspend fun emit(value: String) {
        val isEditMode = chatFragment.binding.chatInputView.isEditMode()
        if (!isEditMode) {
            collector.emit(value)
        }
    }
}
