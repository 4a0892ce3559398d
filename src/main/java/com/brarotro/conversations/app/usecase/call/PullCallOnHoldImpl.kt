/*
 * Delegates the pull-on-hold action for a conversation to ConversationsManager and reduces its
 * result to a Boolean.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.StatusCode
import javax.inject.Inject

class PullCallOnHoldImpl @Inject constructor(private val conversationsManager: ConversationsManager) :
    PullCallOnHold {
    override suspend fun invoke(conversationId: String): Boolean {
        val result = conversationsManager.pullCallOnHold(conversationId)
        // Any status other than SUCCESS returns false, dropping error details.
        return result.statusCode == StatusCode.SUCCESS
    }
}
