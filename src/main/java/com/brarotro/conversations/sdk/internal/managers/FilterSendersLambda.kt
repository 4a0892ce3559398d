/*
 * Fetches every sender from the contact service and drops those whose channel is
 * MessageChannel.UNKNOWN, so an all-unknown or empty service list yields an empty list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class FilterSendersLambda(
    private val manager: ContactsManagerImpl
) : suspend () -> List<Sender> {
    override suspend fun invoke(): List<Sender> =
        (manager.communicator as ApiCommunicator).contactService
            .getSenders().filter { it.channel != MessageChannel.UNKNOWN }
}
