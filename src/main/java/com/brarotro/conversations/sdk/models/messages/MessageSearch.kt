/*
 * Holds the optional fields of one message search result, each defaulting to null, so any subset
 * can be present; Moshi reads and writes it as JSON, and Parcelize lets it pass through an Android
 * Parcel.
 */
package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
@Parcelize
data class MessageSearch(
    val conversationId: String? = null,
    val conversationTopic: String? = null,
    val contentType: ContentType? = null,
    val lastMessageContent: String? = null,
    val messageChannel: MessageChannel? = null,
    val createdAt: OffsetDateTime? = null,
    val customerDisplayName: String? = null,
    val messageDirection: Direction? = null
) : SdkModel
