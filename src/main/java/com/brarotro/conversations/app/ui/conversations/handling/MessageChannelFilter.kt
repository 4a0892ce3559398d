/*
 * Keeps only available channels whose channel equals the MessageChannel given at construction, for
 * use as a collection predicate.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class MessageChannelFilter(val messageChannel: MessageChannel) : Function1<AvailableChannel, Boolean> {

    override fun invoke(channel: AvailableChannel): Boolean {
        return channel.channel == messageChannel
    }
}
