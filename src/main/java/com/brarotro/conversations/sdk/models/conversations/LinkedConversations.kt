/*
 * Wraps an optional list of RelatedConversation values as a Moshi-serializable, Parcelable SDK
 * model; an absent list stays null.
 */
package com.brarotro.conversations.sdk.models.conversations

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class LinkedConversations(
    public val linkedConversations: List<RelatedConversation>? = null,
) : SdkModel, Parcelable
