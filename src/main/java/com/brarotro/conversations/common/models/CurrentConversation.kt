/*
 * Holds a snapshot of a conversation in which every field is nullable and defaults to null, so a
 * partly known conversation can be built with named arguments. Three derived properties read the
 * customer, queue id and queue name from the nested profile and queue.
 */
package com.brarotro.conversations.common.models

import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.queue.Queue
import java.time.OffsetDateTime

public data class CurrentConversation(
    val agentId: String? = null,
    val authorAgentId: String? = null,
    val channel: ConversationChannel? = null,
    val createdAt: OffsetDateTime? = null,
    val customerId: String? = null,
    val customerProfile: CustomerProfile? = null,
    val formId: String? = null,
    val id: String? = null,
    val isInternal: Boolean? = null,
    val isMultichannel: Boolean? = null,
    val priority: Priority? = null,
    val queue: Queue? = null,
    val status: ConversationStatus? = null,
    val summary: String? = null,
    val topic: String? = null,
    val updatedAt: OffsetDateTime? = null,
    val shortId: String? = null
) {
    /**
     * Computed once at construction, and copy() recomputes it from the new constructor values. It
     * sits outside the primary constructor, so it takes no part in equals, hashCode or toString.
     */
    val customer: Customer? = customerProfile?.customer
    val queueId: String? = queue?.id
    val queueName: String? = queue?.name
}
