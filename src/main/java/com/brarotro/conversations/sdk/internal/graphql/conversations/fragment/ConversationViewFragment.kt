/*
 * Carries the same sixteen properties as ConversationFragment, every one nullable, and implements
 * Fragment.Data. equals, hashCode and toString all cover all sixteen, so equal values give equal
 * hashes; a new property must be added to all three.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * No property is required, so an instance with every value null is valid.
 */
class ConversationViewFragment(
    val id: kotlin.String?,
    val shortId: kotlin.String?,
    val agentId: kotlin.String?,
    val authorAgentId: kotlin.String?,
    val status: kotlin.Int?,
    val priority: kotlin.Int?,
    val summary: kotlin.String?,
    val topic: kotlin.String?,
    val conversationChannel: kotlin.Int?,
    val queueId: kotlin.String?,
    val customerId: kotlin.String?,
    val formId: kotlin.String?,
    val isInternal: kotlin.Boolean?,
    val isMultichannel: kotlin.Boolean?,
    val createdAt: kotlin.String?,
    val updatedAt: kotlin.String?,
) : Fragment.Data {
    /**
     * Returns false for null, for other classes including a ConversationFragment with the same
     * values, and at the first unequal property; Int? and Boolean? compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationViewFragment) return false

        if (id != other.id) return false
        if (shortId != other.shortId) return false
        if (agentId != other.agentId) return false
        if (authorAgentId != other.authorAgentId) return false
        if (status != other.status) return false
        if (priority != other.priority) return false
        if (summary != other.summary) return false
        if (topic != other.topic) return false
        if (conversationChannel != other.conversationChannel) return false
        if (queueId != other.queueId) return false
        if (customerId != other.customerId) return false
        if (formId != other.formId) return false
        if (isInternal != other.isInternal) return false
        if (isMultichannel != other.isMultichannel) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    /**
     * Every property, id included, may be null and then adds 0, so an all-null instance hashes to
     * 0 because each step is 31 * 0 + 0; a non-null Int such as status 3 adds 3.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (shortId?.hashCode() ?: 0)
        result = 31 * result + (agentId?.hashCode() ?: 0)
        result = 31 * result + (authorAgentId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (topic?.hashCode() ?: 0)
        result = 31 * result + (conversationChannel?.hashCode() ?: 0)
        result = 31 * result + (queueId?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (formId?.hashCode() ?: 0)
        result = 31 * result + (isInternal?.hashCode() ?: 0)
        result = 31 * result + (isMultichannel?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties print as "null", so all sixteen names always appear.
     */
    override fun toString(): String =
        "ConversationViewFragment(id=$id, shortId=$shortId, agentId=$agentId, " +
                "authorAgentId=$authorAgentId, status=$status, priority=$priority, " +
                "summary=$summary, topic=$topic, conversationChannel=$conversationChannel, " +
                "queueId=$queueId, customerId=$customerId, formId=$formId, " +
                "isInternal=$isInternal, isMultichannel=$isMultichannel, " +
                "createdAt=$createdAt, updatedAt=$updatedAt)"
}
