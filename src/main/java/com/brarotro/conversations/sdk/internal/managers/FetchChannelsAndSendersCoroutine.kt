/*
 * Fetches a contact's channels and senders, then removes every sender and destination whose
 * channel is UNKNOWN.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal suspend inline fun ContactsManagerImpl.fetchChannelsAndSenders(contactId: String): ChannelsAndSenders {
    val senders = communicator.contactService.getChannelsAndSenders(contactId)
    // A null list stays null, and the copy replaces only these two lists, so all other fields are
    // kept as returned.
    return senders.copy(
        senders = senders.senders?.filter { it.channel != MessageChannel.UNKNOWN },
        destinations = senders.destinations?.filter { it.channel != MessageChannel.UNKNOWN }
    )
}
