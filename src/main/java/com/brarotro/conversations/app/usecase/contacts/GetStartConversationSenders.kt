/*
 * Contract that returns the senders offered when starting a conversation, or null.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.models.ImprovedSender

interface GetStartConversationSenders {
    suspend operator fun invoke(): List<ImprovedSender>?
}
