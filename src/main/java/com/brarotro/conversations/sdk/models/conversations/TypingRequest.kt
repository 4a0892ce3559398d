/*
 * A typing event with optional channel, from, to and TypingType fields, all null by default, so
 * any can be omitted.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TypingRequest(
    val channel: ConversationChannel? = null,
    val from: String? = null,
    val to: String? = null,
    val type: TypingType? = null,
) : SdkModel
