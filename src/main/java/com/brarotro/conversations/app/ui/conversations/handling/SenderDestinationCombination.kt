/*
 * Pairs a sender with an available channel as a Pair, with the sender first and the channel
 * second.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.Sender

internal fun combineSenderDestination(
    sender: Sender,
    channel: AvailableChannel,
) = sender to channel
