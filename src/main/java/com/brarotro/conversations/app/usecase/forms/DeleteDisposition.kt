/*
 * Declares deleting a disposition, by id, from a conversation.
 */
package com.brarotro.conversations.app.usecase.forms

interface DeleteDisposition {
    suspend operator fun invoke(conversationId : String, dispositionId : String)
}
