/*
 * Pairs an optional list of Message items with optional Pagination, both null by default, and
 * parcelable for Android.
 */
package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Messages(
    val messages: List<Message>? = null,
    val pagination: Pagination? = null
) : SdkModel
