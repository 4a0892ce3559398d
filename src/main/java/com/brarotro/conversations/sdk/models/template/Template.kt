/*
 * Immutable template record holding identity, language, channel, content, timestamps, metadata and
 * tags, which Moshi can convert to and from JSON and Android can pass between components as a
 * Parcelable.
 */
package com.brarotro.conversations.sdk.models.template

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.tag.Tag
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so an empty constructor call or a partial JSON
 * object still yields a valid instance.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Template(
    val id: String? = null,
    val name: String? = null,
    val language: Language? = null,
    val channel: MessageChannel? = null,
    val contentType: ContentType? = null,
    val external: Boolean? = null,
    val content: TemplateContent? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val metadata: Metadata? = null,
    val tags: List<Tag>? = null,
): SdkModel, Parcelable
