/*
 * Declares a suspending lookup of senders for a conversation id, which may return null.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.models.contacts.Sender

interface GetSocialSenders {

    suspend operator fun invoke(conversationId: String): List<Sender>?
}
