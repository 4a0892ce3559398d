/*
 * Asks the conversations service which destinations a sender may not reach on a given channel and
 * turns the answer into RestrictedChannel items. The request bundles sender, destinations and
 * channel. The response echoes back the channel and sender and adds optional per-destination
 * restrictions. The result always holds at least one item.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationsRestrictionsData
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class FetchRestrictedChannelsLambda(
    private val senderId: String,
    private val destinations: Set<String>,
    private val channel: MessageChannel,
    private val conversationsContext: ConversationContext
) : suspend () -> List<RestrictedChannel> {
    override suspend operator fun invoke(): List<RestrictedChannel> {
        // destinations is a Set, so duplicate destination strings are already collapsed before the
        // request is built.
        val response = (conversationsContext.communicator as ApiCommunicator).conversationsService
            .getRestrictions(
                ConversationsRestrictionsData(
                    senderId,
                    destinations,
                    channel
                )
            )

        return with(conversationsContext.conversationsConverter) {
            // Without per-destination restrictions the whole channel is reported once
            response.destinationRestrictions?.takeIf { it.isNotEmpty() }
                ?.map {
                    // channel and from come from the response, not the constructor. Example:
                    // restrictions for two destinations give two items, each with its destination
                    // and reason; null or empty restrictions give one item with to and
                    // restrictionReason null.
                    RestrictedChannel(
                        channel = response.channel,
                        from = response.sender,
                        to = it.destination,
                        restrictionReason = it.restrictionReason
                    )
                } ?: listOf(
                RestrictedChannel(
                    channel = response.channel,
                    from = response.sender,
                    to = null,
                    restrictionReason = null
                )
            )
        }
    }

}
