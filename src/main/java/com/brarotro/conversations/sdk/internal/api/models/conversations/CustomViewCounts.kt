/*
 * Wraps an optional list of CustomViewCount entries, null when the list is omitted.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomViewCounts(
    val customViewCounts: List<CustomViewCount>? = null
)
