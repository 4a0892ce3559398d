package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import javax.inject.Inject

/**
 * Use case responsible for transferring a call of a conversation.
 * Delegates the request to [ConversationsManager.transferCall].
 */
class TransferCallImpl @Inject constructor(
    private val conversationsManager: ConversationsManager
) : TransferCall {
    /**
     * No validation of the conversation id or request happens here.
     */
    override suspend fun invoke(
        conversationId: String,
        transferRequest: CallTransferRequest,
    ): ActionResult {
        // The manager's ActionResult is returned unchanged, so callers must check its outcome
        // themselves.
        return conversationsManager.transferCall(conversationId, transferRequest)
    }
}
