/*
 * Holds a social mention's start and end positions and externalCreatedBy value; every field is
 * optional and defaults to null.
 */
package com.brarotro.conversations.sdk.internal.api.models.social

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SocialMentionAttachmentSrc(
    val startPosition: Int? = null,
    val endPosition: Int? = null,
    val externalCreatedBy: String? = null
)
