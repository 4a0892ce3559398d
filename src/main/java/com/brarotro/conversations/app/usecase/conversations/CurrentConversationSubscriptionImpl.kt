/*
 * Turns the live update stream of one conversation into CurrentConversation values enriched with
 * its queue and customer profile. For each update both lookups run concurrently, and their results
 * are combined with the conversation's fields. A newer update cancels lookups still running for
 * the previous one. Each lookup reuses its last fetched item when the id matches.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfile
import com.brarotro.conversations.app.usecase.queues.GetQueue
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.queue.Queue
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.supervisorScope

class CurrentConversationSubscriptionImpl
@Inject
constructor(
    private val conversationsManager: ConversationsManager,
    private val getCustomerProfile: GetCustomerProfile,
    private val getQueue: GetQueue,
) : CurrentConversationSubscription {

    // Single-entry caches shared by every subscription made through this instance; each holds only
    // the most recently fetched item.
    private var cachedCustomerProfile: CustomerProfile? = null
    private var cachedQueue: Queue? = null

    private fun enrich(
        conv: ConversationGraphql,
        queue: Queue?,
        customerProfile: CustomerProfile?,
    ): CurrentConversation {
        return CurrentConversation(
            agentId = conv.agentId,
            authorAgentId = conv.authorAgentId,
            channel = conv.channel,
            createdAt = conv.createdAt,
            customerId = conv.customerId,
            customerProfile = customerProfile,
            formId = conv.formId,
            id = conv.id,
            isInternal = conv.isInternal,
            isMultichannel = conv.isMultichannel,
            priority = conv.priority,
            queue = queue,
            status = conv.status,
            summary = conv.summary,
            topic = conv.topic,
            updatedAt = conv.updatedAt,
            shortId = conv.shortId
        )
    }

    // Returns null for a null or blank id or when the lookup throws; a failed fetch leaves the
    // previous cache entry in place.
    private suspend fun obtainCustomerProfile(customerId: String?): CustomerProfile? {
        return try {
            customerId.takeIfNotBlank()?.let {
                val cached = cachedCustomerProfile
                // Reuse happens only when the cached profile's customer id matches: two updates
                // for customer "c1" trigger one fetch, while switching to "c2" fetches and
                // replaces the entry.
                if (cached?.customer?.id == it) {
                    cached
                } else {
                    getCustomerProfile(it).also { cachedCustomerProfile = it }
                }
            }
        } catch (_: Throwable) {
            null
        }
    }

    private suspend fun obtainQueue(queueId: String?): Queue? {
        return try {
            queueId.takeIfNotBlank()?.let {
                val cached = cachedQueue
                if (cached?.id == it) {
                    cached
                } else {
                    getQueue(it).also { cachedQueue = it }
                }
            }
        } catch (_: Throwable) {
            null
        }
    }

    override fun invoke(
        conversationId: String,
    ): Flow<CurrentConversation> {
        return conversationsManager
            .conversationSubscription(conversationId)
            .mapLatest { conv ->
                supervisorScope {
                    val queue = async {
                        obtainQueue(conv.queueId)
                    }
                    val customerProfile = async {
                        obtainCustomerProfile(conv.customerId)
                    }
                    enrich(conv, queue.await(), customerProfile.await())
                }
            }
    }

    // Replaces the cached profile, so the next update with a matching customer id uses it without
    // fetching, while null forces a fetch.
    override fun updateCustomerProfileCache(customerProfile: CustomerProfile?) {
        cachedCustomerProfile = customerProfile
    }
}
