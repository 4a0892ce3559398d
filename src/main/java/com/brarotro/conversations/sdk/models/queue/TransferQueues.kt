/*
 * Holds one page of transfer queues read from JSON, where the list arrives under the "elements"
 * key and any field may be absent.
 */
package com.brarotro.conversations.sdk.models.queue

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TransferQueues(
    @Json(name = "elements") val queues: List<TransferQueue>? = null,
    val total: Int? = null,
    val totalPages: Int? = null
) : SdkModel, Parcelable
