/*
 * Contract for transferring a conversation's call; it returns the full ActionResult instead of a
 * Boolean.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest

interface TransferCall {
    suspend operator fun invoke(
        conversationId: String,
        transferRequest: CallTransferRequest,
    ): ActionResult
}
