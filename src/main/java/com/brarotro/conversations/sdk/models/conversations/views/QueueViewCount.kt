/*
 * Pairs an optional queue identifier with an optional count, in a form that can be parceled and
 * read from or written to JSON.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class QueueViewCount(
    /**
     * Conversation queue unique identifier.
     */
    val queueId: String? = null,
    val count: Int? = null,
) : SdkModel, Parcelable
