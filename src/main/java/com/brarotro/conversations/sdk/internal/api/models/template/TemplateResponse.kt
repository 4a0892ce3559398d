/*
 * Holds one template as read from JSON, with every property nullable and defaulting to null so any
 * key may be absent; TemplateResponseJsonAdapter reads and writes it, and TemplatesResponse
 * carries a list of them.
 */
package com.brarotro.conversations.sdk.internal.api.models.template

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.models.template.Language
import com.brarotro.conversations.sdk.models.template.Metadata
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The order of these properties fixes the adapter's option indices, mask bits and reflective
 * constructor parameter types.
 */
@JsonClass(generateAdapter = true)
internal data class TemplateResponse(
    val id: String? = null,
    val name: String? = null,
    val language: Language? = null,
    val channel: MessageChannel? = null,
    val contentType: ContentType? = null,
    val external: Boolean? = null,
    val content: String? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val metadata: Metadata? = null,
    val tags: List<Tag>? = null
)
