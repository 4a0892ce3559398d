/*
 * Loads the senders that can start a conversation from the contact service and drops every sender
 * whose channel is UNKNOWN.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contacts.StartConversationSender
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class StartConversationSendersLambda(
    private val manager: ContactsManagerImpl,
) {

    suspend operator fun invoke(): List<StartConversationSender> {
        // A null sender list becomes an empty list, so the result is never null. For example, two
        // senders where one has an UNKNOWN channel yield a one-element list.
        return (manager.communicator as ApiCommunicator)
            .contactService
            .getStartConversationSenders()
            .senders.orEmpty()
            .filter { it.channel != MessageChannel.UNKNOWN }
    }
}
