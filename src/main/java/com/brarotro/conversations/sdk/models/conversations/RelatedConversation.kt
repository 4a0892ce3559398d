/*
 * Links an optional parent and child FollowUpConversation, both null by default; generated
 * adapters handle JSON and parcel conversion.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RelatedConversation(
  val parentConversation: FollowUpConversation? = null,
  val childConversation: FollowUpConversation? = null
) : SdkModel
