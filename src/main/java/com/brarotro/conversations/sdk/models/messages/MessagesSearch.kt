/*
 * Holds one page of message search results, with the list read from the JSON key items and its
 * pagination, and can be passed through Android parcels.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MessagesSearch(
    @Json(name = "items")
    val messages: List<MessageSearch>? = null,
    val pagination: Pagination? = null,
) : SdkModel, Parcelable
