/*
 * Replaces the conversation held in the shared email view model's state with the given one,
 * leaving all other state fields unchanged.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

internal class ApplyConversation(
    private val viewModel: EmailMessageSharedViewModel
) {

    operator fun invoke(conversation: ConversationGraphql) {
        viewModel.updateState {
            copy(
                conversation = conversation
            )
        }
    }
}
