/*
 * Implements the sender list by forwarding the request to an injected ContactsManager.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.Sender
import javax.inject.Inject

class GetSendersImpl @Inject constructor(
    private val contactsManager: ContactsManager,
) : GetSenders {

    override suspend operator fun invoke(): List<Sender>? {
        // Senders are not filtered here, so callers must apply any validity filter themselves.
        return contactsManager.getSenders()
    }
}
