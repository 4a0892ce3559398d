/*
 * Contract for putting a conversation's call on hold, reporting success.
 */
package com.brarotro.conversations.app.usecase.call

interface PutCallOnHold {
    suspend operator fun invoke(conversationId: String): Boolean
}
