/*
 * Filters available channels by one of two rules chosen by mode, with a shared instance for each
 * rule.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.utils.isSupported

internal class ChannelFilter(val mode: Int) : Function1<AvailableChannel, Boolean> {

    override fun invoke(channel: AvailableChannel): Boolean {
        // Mode 0 keeps channels whose channel passes isSupported, and mode 1 keeps channels with a
        // non-blank to value.
        return when (mode) {
            0 -> channel.channel.isSupported()
            1 -> channel.to.isNullOrBlank().not()
            else -> throw NullPointerException()
        }
    }

    companion object {
        val isSupported = ChannelFilter(0)
        val hasTo = ChannelFilter(1)
    }
}
