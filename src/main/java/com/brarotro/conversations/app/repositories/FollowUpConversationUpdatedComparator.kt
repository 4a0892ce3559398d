package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.models.conversations.FollowUpConversation

import java.time.OffsetDateTime

// Orders by last update (or creation when never updated), newest first
class FollowUpConversationUpdatedComparator : Comparator<FollowUpConversation> {

    /**
     * Swapping the arguments (second before first) gives descending order; a conversation with
     * neither timestamp compares as null and sorts last.
     */
    override fun compare(first: FollowUpConversation, second: FollowUpConversation): Int {
        val updatedTime: OffsetDateTime? = second.updatedAt ?: second.createdAt
        return compareValues(updatedTime, first.updatedAt ?: first.createdAt)
    }
}
