/*
 * Wraps an optional list of QueueViewCount entries, null when absent; Moshi generates its JSON
 * adapter.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.conversations.views.QueueViewCount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueueViewCounts(
    val agentQueueCounts: List<QueueViewCount>? = null
)
