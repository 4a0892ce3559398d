/*
 * Declares pulling a held call for a conversation, returning a Boolean outcome.
 */
package com.brarotro.conversations.app.usecase.call

interface PullCallOnHold {
    suspend operator fun invoke(conversationId: String): Boolean
}
