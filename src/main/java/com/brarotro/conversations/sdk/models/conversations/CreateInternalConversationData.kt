/*
 * Holds the three required inputs for creating an internal conversation: agent id, internal
 * content and creation hints. It is parcelable for Android and serialized as JSON through Moshi.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContentData
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class CreateInternalConversationData(
  val agentId: String,
  val content: InternalContentData,
  val conversationCreateHints: ConversationCreateHints
) : SdkModel
