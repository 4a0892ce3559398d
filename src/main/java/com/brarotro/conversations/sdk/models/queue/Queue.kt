package com.brarotro.conversations.sdk.models.queue

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Represents queue that is defined on the platform.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Queue(
    /**
     * Unique identifier of the queue.
     */
    val id: String? = null,
    /**
     * Queue name.
     */
    val name: String? = null,
    /**
     * Number of days after which the sticky agent assignment expires.
     */
    val stickyAgentTimeoutDays: Long? = null,
    /**
     * Denotes if auto assignment is enabled.
     */
    val isAutoAssignmentEnabled: Boolean? = null,
    /**
     * Denotes if sticky auto assignment is enabled.
     */
    val isStickyAutoAssignmentEnabled: Boolean? = null,

    /**
     * Timestamp when the queue was created on platform.
     */
    val createdAt: OffsetDateTime? = null,
    /**
     * Timestamp when the queue was updated on platform.
     */
    val updatedAt: OffsetDateTime? = null,
) : SdkModel, Parcelable
