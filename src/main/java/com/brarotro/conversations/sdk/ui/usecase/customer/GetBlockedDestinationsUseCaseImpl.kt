/*
 * Asks the conversations manager for restrictions between one sender and several destinations, and
 * keeps only the destinations blocked because of that sender and destination pairing. The email
 * form collects the to, cc and bcc lists into one set and passes it on with the email channel.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

class GetBlockedDestinationsUseCaseImpl(
    private val conversationsManager: ConversationsManager,
) : GetBlockedDestinationsUseCase {

    override suspend fun invoke(
        data: EmailMessageData,
    ): Set<String> {
        // When there is no sender or no recipient at all, no lookup is made and an empty set is
        // returned. Addresses repeated across to, cc and bcc count only once.
        val sender = data.from ?: return emptySet()
        val destinations = (data.to.orEmpty() + data.cc.orEmpty() + data.bcc.orEmpty()).toSet()
        if (destinations.isEmpty()) return emptySet()

        return invoke(
            sender = sender,
            destinations = destinations,
            channel = MessageChannel.EMAIL,
        )
    }

    override suspend fun invoke(
        sender: String,
        destinations: Set<String>,
        channel: MessageChannel,
    ): Set<String> =
        conversationsManager.getRestrictions(
            sender = sender,
            destinations = destinations,
            channel = channel,
        ).filter { it.channel == channel && destinations.contains(it.to) }
            .filter { it.restrictionReason?.reasonType == ReasonType.SENDER_DESTINATION_COMBINATION_BLOCKLISTED }
            .mapNotNull { it.to }
            .toSet()
}
