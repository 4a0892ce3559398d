/*
 * Contract for listing the conversation statuses the app offers, either all of them or all but
 * closed.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

interface SupportedConversationStatuses {

    suspend fun allStatuses(): List<ConversationStatus>

    suspend fun notClosedStatuses(): List<ConversationStatus>

    companion object {
        // Base display order; SupportedConversationStatusesImpl copies it before inserting
        // PENDING, leaving this shared list untouched.
        val statusesSorted = listOf(
            ConversationStatus.OPEN,
            ConversationStatus.WAITING,
            ConversationStatus.SOLVED,
            ConversationStatus.CLOSED,
        )
    }
}
