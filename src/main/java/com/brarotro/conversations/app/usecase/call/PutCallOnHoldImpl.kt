/*
 * Delegates placing a conversation's call on hold to ConversationsManager and turns the returned
 * status into a Boolean.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.StatusCode
import javax.inject.Inject

class PutCallOnHoldImpl @Inject constructor(private val conversationsManager: ConversationsManager) :
    PutCallOnHold {
    override suspend fun invoke(conversationId: String): Boolean {
        val result = conversationsManager.putCallOnHold(conversationId)
        // Only StatusCode.SUCCESS counts; every other status becomes false.
        return result.statusCode == StatusCode.SUCCESS
    }
}
