/*
 * Declares the use case that creates an internal conversation and yields the resulting Message.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.CreateInternalConversationData
import com.brarotro.conversations.sdk.models.messages.Message

interface CreateInternalConversation {
    suspend fun invoke(data: CreateInternalConversationData): Message
}
