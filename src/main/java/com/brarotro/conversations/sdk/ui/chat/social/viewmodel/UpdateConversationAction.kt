/*
 * Hands an updated GraphQL conversation to the view model's repository unchanged, from within a
 * coroutine.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

class UpdateConversationAction(private val viewModel: SocialChatViewModel) {
    suspend fun invoke(conversation: ConversationGraphql) {
        viewModel.repository.updateConversation(conversation)
    }
}
