/*
 * Use-case contract for flagging one message in a conversation as unseen again.
 */
package com.brarotro.conversations.app.usecase.conversations

interface MarkMessageAsUnseen {
    suspend operator fun invoke(conversationId: String, messageId: String)
}
