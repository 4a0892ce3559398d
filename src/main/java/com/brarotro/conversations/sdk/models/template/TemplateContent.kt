/*
 * Models a message template's payload as a closed set of variants. Each variant passes its fixed
 * ContentType tag to the superclass, so callers can branch on either the tag or the concrete
 * class. Every field is nullable and defaults to null, so any field may be absent. All variants
 * are Parcelable, and most get generated Moshi adapters.
 */
package com.brarotro.conversations.sdk.models.template

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each subclass supplies type through this constructor, so it is not a data-class property and is
 * left out of equals, hashCode and copy.
 */
sealed class TemplateContent(val type: ContentType) : Parcelable, SdkModel {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Template(
        val template: String? = null,
    ) : TemplateContent(ContentType.TEMPLATE)

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null,
    ) : TemplateContent(ContentType.TEXT)

    /**
     * Image, Video, Location, Document and Audio also implement MultimediaTemplate, while
     * Template, Text and Unknown do not.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String? = null,
        val caption: String? = null,
        val thumbnailUrl: String? = null,
    ) : TemplateContent(ContentType.IMAGE), MultimediaTemplate

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String? = null,
        val caption: String? = null,
        val thumbnailUrl: String? = null,
    ) : TemplateContent(ContentType.VIDEO), MultimediaTemplate

    @Parcelize
    data class Location(
        val name: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) :

        TemplateContent(ContentType.LOCATION), MultimediaTemplate

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String? = null,
        val caption: String? = null,
    ) : TemplateContent(ContentType.DOCUMENT), MultimediaTemplate

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String? = null,
        val caption: String? = null,
    ) : TemplateContent(ContentType.AUDIO), MultimediaTemplate

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Unknown(val content: String? = null) : TemplateContent(ContentType.UNKNOWN)
}
