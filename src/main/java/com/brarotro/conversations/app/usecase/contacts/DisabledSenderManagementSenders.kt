/*
 * Returns every sender from the contacts manager that passes filterOnlyValidSenders, each wrapped
 * in an ImprovedSender.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.sdk.managers.ContactsManager

internal class DisabledSenderManagementSenders(
    private val contactsManager: ContactsManager,
) : GetStartConversationSenders {

    override suspend fun invoke(): List<ImprovedSender> {
        // Reads getSenders rather than getStartConversationSenders and trims no queues, unlike the
        // other implementations.
        return contactsManager.getSenders()
            .filterOnlyValidSenders()
            .map { ImprovedSender(it) }
            .toList()
    }
}
