/*
 * Converts TemplateResponse to and from JSON by matching each key against a fixed name list,
 * handing each value to a per-type adapter from Moshi, and recording in a bitmask which keys
 * appeared. When all eleven keys were read it calls the constructor directly; otherwise it passes
 * the mask to the default-argument constructor, looked up by reflection once and cached, so absent
 * properties take their defaults. The option indices, mask bits, constructor types and argument
 * order all follow TemplateResponse's property order and must change together.
 */
package com.brarotro.conversations.sdk.internal.api.models.template

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.models.template.Language
import com.brarotro.conversations.sdk.models.template.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class TemplateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateResponse>() {

    /**
     * The index of each name here is what selectName returns, and bit i of the mask belongs to
     * name i; for example "createdAt" is index 7 and bit 0b10000000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "language", "channel", "contentType", "external", "content", "createdAt",
        "updatedAt", "metadata", "tags"
    )

    /**
     * Shared by id, name and content, just as dateTimeAdapter below serves both createdAt and
     * updatedAt.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val languageAdapter: JsonAdapter<Language?> = moshi.adapter(Language::class.java, emptySet(), "language")

    private val channelAdapter: JsonAdapter<MessageChannel?> =
        moshi.adapter(MessageChannel::class.java, emptySet(), "channel")

    private val contentTypeAdapter: JsonAdapter<ContentType?> =
        moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter, matching the nullable property
     * and the boxed type used in the constructor lookup.
     */
    private val externalAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "external")

    private val dateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    /**
     * List<Tag> needs a parameterized Type built with Types, since a plain class literal would
     * drop the element type.
     */
    private val tagsAdapter: JsonAdapter<List<Tag>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Tag::class.java
            ),
            emptySet(),
            "tags"
        )

    @Volatile
    private var constructorReference: Constructor<TemplateResponse>? = null

    override fun fromJson(reader: JsonReader): TemplateResponse {
        var id: String? = null
        var name: String? = null
        var language: Language? = null
        var channel: MessageChannel? = null
        var contentType: ContentType? = null
        var external: Boolean? = null
        var content: String? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var metadata: Metadata? = null
        var tags: List<Tag>? = null
        // Starts with all 32 bits set; each key read clears its own bit, so afterwards a set bit
        // among the low eleven marks a property that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name and then its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, whatever its value; a repeated
                    // key simply overwrites the earlier value.
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    language = languageAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }

                3 -> {
                    channel = channelAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }

                4 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }

                5 -> {
                    external = externalAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }

                6 -> {
                    content = stringAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }

                7 -> {
                    createdAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }

                8 -> {
                    updatedAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0b100000000.inv()
                }

                9 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    mask = mask and 0b1000000000.inv()
                }

                10 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and 0b10000000000.inv()
                }
            }
        }
        reader.endObject()
        // All eleven fields were present in the JSON
        if (mask == 0xfffff800.toInt()) {
            // 0xfffff800 as an Int is -2048, meaning only the low eleven bits are clear, so every
            // argument comes from the JSON and no defaults are needed.
            return TemplateResponse(
                id = id,
                name = name,
                language = language,
                channel = channel,
                contentType = contentType,
                external = external,
                content = content,
                createdAt = createdAt,
                updatedAt = updatedAt,
                metadata = metadata,
                tags = tags,
            )
        }
        // Kotlin's default-argument constructor takes the eleven property types, then an Int mask
        // and a marker class, and uses the default for each parameter whose mask bit is set; these
        // types must match TemplateResponse exactly or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<TemplateResponse> =
            constructorReference ?: TemplateResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Language::class.java,
                MessageChannel::class.java,
                ContentType::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Metadata::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorReference = it }
        // Example: JSON with only id and name gives mask -1 and ~0b11 = 0xfffffffc, so the other
        // nine parameters take their null defaults; the trailing null fills the marker parameter.
        val instance = localConstructor.newInstance(
            id,
            name,
            language,
            channel,
            contentType,
            external,
            content,
            createdAt,
            updatedAt,
            metadata,
            tags,
            mask,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: TemplateResponse?) {
        // Null input is rejected; per the message, callers wrap the adapter with nullSafe() to
        // write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is named in the same order as options, and its value goes through the same
        // adapter used for reading.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("external")
        externalAdapter.toJson(writer, value_.external)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("createdAt")
        dateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        dateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(TemplateResponse)", so the builder never has
     * to grow.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("TemplateResponse").append(')') }
}
