/*
 * Keeps only senders whose number and channel pair appears in a given set of available
 * destinations.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel

import kotlin.Pair

internal class AvailableSenderFilter(val availableSendersByDestinations: Set<Pair<String?, MessageChannel?>?>?) :
    Function1<Sender, Boolean> {
    /**
     * A null set rejects every sender, and a match needs both the number and the channel to be
     * equal.
     */
    override fun invoke(sender: Sender): Boolean =
        availableSendersByDestinations?.contains(Pair(sender.number, sender.channel)) ?: false
}
