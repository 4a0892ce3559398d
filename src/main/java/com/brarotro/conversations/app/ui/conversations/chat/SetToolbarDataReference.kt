/*
 * Wraps the fragment's setToolbarData as a suspending callable that hands it each conversation
 * unchanged.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.common.models.CurrentConversation

internal class SetToolbarDataReference(private val fragment: ConversationChatFragment) {
    suspend operator fun invoke(conversation: CurrentConversation) {
        fragment.setToolbarData(conversation)
    }
}
