/*
 * Declares the use case that returns a conversation's most recent message, or null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.messages.Message

interface GetLastMessage {
    suspend operator fun invoke(convId: String?): Message?
}
