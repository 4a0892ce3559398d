/*
 * Declares removing the assigned form from a conversation.
 */
package com.brarotro.conversations.app.usecase.forms

interface UnAssignForm {
    suspend operator fun invoke(conversationId: String)
}
