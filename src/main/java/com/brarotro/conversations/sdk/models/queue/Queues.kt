/*
 * Holds one page of queues plus its pagination data; both fields default to null, and the type is
 * parcelable and mapped to JSON.
 */
package com.brarotro.conversations.sdk.models.queue

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class Queues(
    val queues: List<Queue>? = null,
    val pagination: Pagination? = null,
) : SdkModel
