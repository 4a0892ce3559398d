/*
 * Fetches the social senders for a conversation from the contacts manager. Any thrown error is
 * logged and turned into null, so callers see a null list rather than an exception.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.Sender
import javax.inject.Inject
import timber.log.Timber

internal class GetSocialSendersImpl @Inject constructor(
    private val contactsManager: ContactsManager
) : GetSocialSenders {

    override suspend operator fun invoke(conversationId: String): List<Sender>? =
        try {
            contactsManager.getSocialSenders(conversationId)
        } catch (t: Throwable) {
            Timber.e(t, "GetSocialSenders failed")
            null
        }
}
