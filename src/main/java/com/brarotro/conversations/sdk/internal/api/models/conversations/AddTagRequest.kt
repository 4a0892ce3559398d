/*
 * Request body that names one tag to add; tagName must be present and non-null.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddTagRequest(
    val tagName: String,
)
