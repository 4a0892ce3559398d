/*
 * Carries optional parent, queue and topic values for creating a conversation, parcelable and
 * JSON-mapped.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All three fields default to null, so callers pass only the hints they have.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ConversationCreateHints(val parentId: String? = null,
                                   val queueId: String? = null,
                                   val topic: String? = null,
) : SdkModel
