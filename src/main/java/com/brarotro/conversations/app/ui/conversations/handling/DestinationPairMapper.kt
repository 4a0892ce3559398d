/*
 * Maps an available channel to its from value paired with its channel, the same shape that
 * AvailableSenderFilter looks up.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal object DestinationPairMapper : Function1<AvailableChannel, Pair<String?, MessageChannel?>> {
    override fun invoke(channel: AvailableChannel): Pair<String?, MessageChannel?> {
        return Pair(channel.from, channel.channel)
    }
}
