/*
 * Contract for deleting one draft from a given conversation.
 */
package com.brarotro.conversations.app.usecase.conversations

interface DraftDelete {
    suspend operator fun invoke(
        conversationId: String,
        draftId: String
    )
}
