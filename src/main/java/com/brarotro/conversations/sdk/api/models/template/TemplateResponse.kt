/*
 * Holds a template as read from JSON, with every property nullable and defaulting to null, so any
 * key missing from the payload simply leaves that property null.
 */
package com.brarotro.conversations.sdk.api.models.template

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.models.template.Language
import com.brarotro.conversations.sdk.models.template.Metadata
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * generateAdapter asks Moshi's code generator to build this class's adapter, which fills absent
 * keys from these defaults.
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
    val tags: List<Tag>? = null,
)
