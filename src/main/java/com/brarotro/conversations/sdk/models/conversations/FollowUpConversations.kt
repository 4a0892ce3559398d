/*
 * Wraps an optional list of RelatedConversation items, defaulting to null, as a parcelable model
 * that Moshi converts to and from JSON.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FollowUpConversations(val followUpConversations: List<RelatedConversation>? = null) : SdkModel
