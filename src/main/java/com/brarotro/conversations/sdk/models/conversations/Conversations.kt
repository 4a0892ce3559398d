package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * A list of conversations together with its pagination.
 *
 * @param conversations The [Conversation]s.
 * @param pagination Pagination information.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class Conversations(
  public val conversations: List<Conversation>? = null,
  public val pagination: Pagination? = null,
) : SdkModel
