/*
 * Bundles a chosen sender with an available channel into one Pair value, with the sender first and
 * the channel second.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.Sender

fun combineSenderAndChannel(sender: Sender, channel: AvailableChannel): Pair<Sender, AvailableChannel> {
    return Pair(sender, channel)
}
