/*
 * Holds a nullable list of ConversationSearch items and a nullable pagination, both null by
 * default, and is parcelable with a generated JSON adapter.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConversationsSearch(
    val conversations: List<ConversationSearch>? = null,
    val pagination: Pagination? = null,
) : SdkModel
