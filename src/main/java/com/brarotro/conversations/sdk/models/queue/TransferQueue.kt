package com.brarotro.conversations.sdk.models.queue

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Queue summary used for transfers; every field is nullable and defaults to null when omitted.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class TransferQueue(
    /**
     * Unique identifier of the queue.
     */
    val queueId: String? = null,
    /**
     * Name of the queue.
     */
    val queueName: String? = null,
    /**
     * Whether the queue is active or not.
     */
    val active: Boolean? = null,
    /**
     * Whether the auto-assignment is enabled or not.
     */
    val autoAssignmentEnabled: Boolean? = null
) : SdkModel
