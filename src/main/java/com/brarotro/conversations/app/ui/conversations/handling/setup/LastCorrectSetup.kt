package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.compose.runtime.internal.StabilityInferred
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.Sender

/**
 * Snapshot of a sender and destination pairing plus the sets each side is authorized for.
 */
@StabilityInferred(parameters = 0)
internal data class LastCorrectSetup(
    val sender: Sender,
    val destination: AvailableChannel,
    /**
     * Representing set of senders authorized for [destination].
     */
    val senders: Set<Sender>,
    /**
     * Representing set of destinations authorized for [sender]. Null if the information is not yet known.
     */
    val destinations: Set<AvailableChannel>?,
)
