/*
 * Implements the channels-and-senders lookup by forwarding the conversation id to an injected
 * ContactsManager.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import javax.inject.Inject

class GetChannelsAndSendersImpl @Inject constructor(
    private val contactsManager: ContactsManager,
) : GetChannelsAndSenders {

    override suspend operator fun invoke(conversationId: String): ChannelsAndSenders? {
        // The id is not checked here, and the manager's result, including null, goes back to the
        // caller as is.
        return contactsManager.getChannelsAndSenders(conversationId)
    }
}
