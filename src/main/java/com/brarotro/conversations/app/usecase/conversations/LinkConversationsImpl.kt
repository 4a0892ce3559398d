/*
 * Links a child conversation to a parent through the conversations manager, rejects self-links up
 * front, and turns known API errors into app-specific exceptions.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.exceptions.LinkConversationHasParentException
import com.brarotro.conversations.app.exceptions.LinkConversationIsParentException
import com.brarotro.conversations.app.exceptions.LinkConversationItselfException
import com.brarotro.conversations.app.exceptions.LinkConversationWrongIdException
import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.ActionResult
import javax.inject.Inject

class LinkConversationsImpl @Inject constructor(private val conversationsManager: ConversationsManager) : LinkConversations {

    override suspend fun invoke(parentId: String, childId: String): ActionResult {
        try {
            // The lambda throws LinkConversationItselfException itself, so equal IDs never reach
            // the manager.
            require(parentId != childId) {
                throw LinkConversationItselfException()
            }

            return conversationsManager.linkConversation(parentId, childId)
        } catch (e: ApiException) {
            // A 400 is mapped only when its message exactly matches one of the constants below,
            // and any other 400 rethrows the original. Every 404 is reported as a wrong ID.
            when {
                e.httpCode == 400 && e.message == ERROR_IS_CHILD -> throw LinkConversationHasParentException()
                e.httpCode == 400 && e.message == ERROR_IS_PARENT -> throw LinkConversationIsParentException()
                e.httpCode == 404 -> throw LinkConversationWrongIdException()
                else -> throw e
            }
        }
    }

    companion object {
        private const val ERROR_IS_CHILD = "Child conversation already has parent."
        private const val ERROR_IS_PARENT = "Child conversation is already parent."
    }
}
