/*
 * Google message content is modelled as a sealed hierarchy whose subclasses fix the content type
 * handed to the parent. Text holds an optional text, fallback and representative, and each
 * defaults to null.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.google

import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

sealed class GoogleContent(override val type: SingleSendMessageContentType) : SingleSendMessageContent {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
        val fallback: String? = null,
        val representative: Representative? = null,
    ) : GoogleContent(SingleSendMessageContentType.TEXT)
}
