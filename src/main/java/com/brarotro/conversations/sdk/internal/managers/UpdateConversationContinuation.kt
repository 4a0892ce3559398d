/*
 * Calls ConversationContext.updateConversation with both arguments null and returns its result
 * unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

/**
 * Continuation of [ConversationContext.updateConversation].
 */
internal class UpdateConversationContinuation(private val conversationContext: ConversationContext)  {
    internal suspend fun run(): Any? {
        return conversationContext.updateConversation(null, null)
    }
}
