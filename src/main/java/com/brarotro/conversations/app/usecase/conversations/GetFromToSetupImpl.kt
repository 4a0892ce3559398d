/*
 * Builds the from/to setup for a conversation by loading its channels and senders and its last
 * message at the same time, then picking a default destination from the available channels. The
 * first choice is the destination whose channel, sender and recipient match the last message. If
 * none matches and the last message was a call whose agent number is "conversations", a call
 * destination to the same customer is used instead. A null channels result or any thrown exception
 * gives null, and exceptions are logged.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.FromToSetup
import com.brarotro.conversations.app.usecase.contacts.GetChannelsAndSenders
import com.brarotro.conversations.app.utils.agentNumber
import com.brarotro.conversations.app.utils.customerNumber
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class GetFromToSetupImpl @Inject constructor(
    private val getLastMessage: GetLastMessage,
    private val getChannelsAndSenders: GetChannelsAndSenders
) : GetFromToSetup {
    /**
     * Returns null when there is no last message; otherwise returns the first destination whose
     * channel, from and to equal the message's channel, agentNumber and customerNumber, or null if
     * none matches.
     */
    private fun findDefaultDestination(
        destinations: List<AvailableChannel>,
        lastMessage: Message?
    ): AvailableChannel? {
        if (lastMessage == null) {
            return null
        }

        return destinations.find { channel ->
            channel.channel == lastMessage.channel &&
                    channel.from == lastMessage.agentNumber &&
                    channel.to == lastMessage.customerNumber
        }
    }

    /**
     * Find the destination channel for WebRTC calls.
     */
    private fun findWebrtcCallChannel(
        destinations: List<AvailableChannel>,
        lastMessage: Message
    ): AvailableChannel? {
        // Only a CALLS destination to the last message's customer counts, with a sender that is
        // null or "conversations"; copy then sets from to "conversations", so both cases come out
        // the same.
        val channel =
            destinations.find { channel ->
                channel.channel == MessageChannel.CALLS &&
                        (channel.from == null || channel.from == "conversations") &&
                        channel.to == lastMessage.customerNumber
            }

        // null destination "from" also counts as webrtc.
        return channel?.copy(from = "conversations")
    }

    override suspend operator fun invoke(convId: String): FromToSetup? {
        return runCatching {
            // coroutineScope waits for both async children; if either one throws, the other is
            // cancelled and the exception reaches runCatching.
            val (channels, lastMessage) =
                coroutineScope {
                    // Load channels and the last message in parallel.
                    val getChannelsDeferred = async { getChannelsAndSenders(convId) }
                    val getLastMessageDeferred = async { getLastMessage(convId) }

                    getChannelsDeferred.await() to getLastMessageDeferred.await()
                }

            // A null channels result gives an empty list, so no default is found; the setup is
            // then dropped further down.
            val destinations = channels?.destinations.orEmpty()
            var defaultDestination = findDefaultDestination(destinations, lastMessage)

            // Fall back to a WebRTC call channel when the last message was a call from "conversations".
            if (defaultDestination == null &&
                lastMessage != null &&
                lastMessage.channel == MessageChannel.CALLS &&
                lastMessage.agentNumber == "conversations"
            ) {
                defaultDestination = findWebrtcCallChannel(destinations, lastMessage)
            }

            // Without channels and senders there is no setup to offer.
            FromToSetup(channels ?: return@runCatching null, defaultDestination)
        }.onFailure {
            // After logging, getOrNull turns the failure into a null result.
            Timber.e(it, "GetFromToSetup failed")
        }.getOrNull()
    }
}
