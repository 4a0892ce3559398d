/*
 * Fetches the social senders of one contact; a null senders field becomes an empty list, and
 * senders whose channel is MessageChannel.UNKNOWN are removed, so the result is never null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class GetSocialSendersLambda(
    private val manager: ContactsManagerImpl,
    private val contactId: String
) : suspend () -> List<Sender> {
    override suspend fun invoke(): List<Sender> =
        (manager.communicator as ApiCommunicator).contactService
            .getSocialSenders(contactId).senders
            .orEmpty()
            .filter { it.channel != MessageChannel.UNKNOWN }
}
