/*
 * Builds status lists from the shared sorted list, adding PENDING after WAITING when AuthManager
 * reports the CONVERSATION_STATUS_PENDING flag enabled; the flag is read again on each call.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.agent.FeatureFlag
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import javax.inject.Inject

class SupportedConversationStatusesImpl @Inject constructor(
    private val authManager: AuthManager,
) : SupportedConversationStatuses {

    /**
     * Inserts after WAITING: [OPEN, WAITING, SOLVED, CLOSED] becomes [OPEN, WAITING, PENDING,
     * SOLVED, CLOSED]; without WAITING, indexOf gives -1 and PENDING lands at index 0.
     */
    private fun MutableList<ConversationStatus>.addPending() {
        add(
            indexOf(ConversationStatus.WAITING) + 1,
            ConversationStatus.PENDING,
        )
    }

    override suspend fun allStatuses(): List<ConversationStatus> {
        // Comparing with == true treats a null or false answer as disabled.
        val shouldSupportPending = authManager.isFeatureFlagEnabled(FeatureFlag.CONVERSATION_STATUS_PENDING.beName) == true
        return if (shouldSupportPending) {
            SupportedConversationStatuses.statusesSorted.toMutableList().apply { addPending() }
        } else {
            // Without the flag the shared list itself is returned, not a copy.
            SupportedConversationStatuses.statusesSorted
        }
    }

    override suspend fun notClosedStatuses(): List<ConversationStatus> {
        // Works on a copy; with the flag on the result is [OPEN, WAITING, PENDING, SOLVED].
        return SupportedConversationStatuses.statusesSorted.toMutableList().apply {
            remove(ConversationStatus.CLOSED)
            val shouldSupportPending = authManager.isFeatureFlagEnabled(FeatureFlag.CONVERSATION_STATUS_PENDING.beName) == true
            if (shouldSupportPending) {
                addPending()
            }
        }
    }
}
