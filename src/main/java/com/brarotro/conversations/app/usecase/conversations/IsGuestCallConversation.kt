/*
 * Declares a suspend check for whether a conversation is a guest call.
 */
package com.brarotro.conversations.app.usecase.conversations

interface IsGuestCallConversation {
    suspend operator fun invoke(convId: String): Boolean
}
