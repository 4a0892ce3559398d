/*
 * Declares a suspending lookup of the channels and senders for a conversation id, which may return
 * null.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders

interface GetChannelsAndSenders {

    suspend operator fun invoke(conversationId: String): ChannelsAndSenders?
}
