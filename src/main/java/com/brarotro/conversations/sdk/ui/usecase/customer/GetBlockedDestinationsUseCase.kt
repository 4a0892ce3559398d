/*
 * Declares how the blocked recipient addresses are found, either from a whole email message or
 * from an explicit sender, destination set and channel. The companion builds the default
 * implementation.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

interface GetBlockedDestinationsUseCase {

    suspend operator fun invoke(
        data: EmailMessageData,
    ): Set<String>

    suspend operator fun invoke(
        sender: String,
        destinations: Set<String>,
        channel: MessageChannel,
    ): Set<String>

    companion object {
        fun instance(conversationsManager: ConversationsManager): GetBlockedDestinationsUseCase =
            GetBlockedDestinationsUseCaseImpl(conversationsManager)
    }
}
