/*
 * Passes each ChatState it is invoked with to the fragment's renderState, as a suspending
 * callback.
 */
package com.brarotro.conversations.app.ui.conversations.chat

class ConversationChatRenderStateRef(private val fragment: ConversationChatFragment) :
    suspend (ChatState) -> Unit {
    override suspend fun invoke(state: ChatState) {
        fragment.renderState(state)
    }
}
