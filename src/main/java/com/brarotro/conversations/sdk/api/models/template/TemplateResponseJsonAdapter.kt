/*
 * Converts TemplateResponse objects to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per value type up front, and the same string and date adapters are reused for
 * several properties. fromJson accepts keys in any order and records in a bit mask which of the
 * eleven known properties appeared. It then calls either the primary constructor or a cached
 * constructor that fills in defaults. toJson writes all eleven properties in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.template

import com.squareup.moshi.Types
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.models.template.Language
import com.brarotro.conversations.sdk.models.template.Metadata
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TemplateResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TemplateResponse>() {
    /**
     * The position of each name here is the value selectName returns, and it matches the branch
     * numbers and mask bits in fromJson, so reordering these names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "language", "channel", "contentType", "external", "content", "createdAt", "updatedAt",
            "metadata", "tags")

    /**
     * This adapter is shared by id, name and content; the final argument is the property name
     * Moshi reports in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
            emptySet(), "language")

    private val messageChannelAdapter: JsonAdapter<MessageChannel> =
            moshi.adapter(MessageChannel::class.java, emptySet(), "channel")

    private val contentTypeAdapter: JsonAdapter<ContentType> =
            moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    /**
     * javaObjectType requests the boxed Boolean adapter, so external can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "external")

    /**
     * This adapter is shared by createdAt and updatedAt; the Moshi instance must supply an adapter
     * for OffsetDateTime, or building this adapter fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
            emptySet(), "metadata")

    /**
     * newParameterizedType builds the List<Tag> type, so each element is read and written by
     * Moshi's adapter for Tag.
     */
    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
            "tags")

    /**
     * This field caches the constructor that fills in defaults, found by reflection the first time
     * it is needed. Volatile makes a value written by one thread visible to other threads. Two
     * threads that arrive first together each look the constructor up, and the later write wins.
     */
    @Volatile
    private var constructorRef: Constructor<TemplateResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TemplateResponse)"

    public override fun fromJson(reader: JsonReader): TemplateResponse {
        // The mask starts with all 32 bits set, and each property that is read clears its own bit,
        // from id at bit 0 to tags at bit 10. A low bit still set at the end means that property
        // was absent.
        var mask = -1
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored without any check, and a repeated key overwrites the
                    // earlier value.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    language = languageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    channel = messageChannelAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    external = booleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    content = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    createdAt = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    updatedAt = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    tags = listOfTagAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read, so no defaults are needed
        if (mask == 0xfffff800.toInt()) {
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
                tags = tags
            )
        } else {
            // Some fields were absent: use the synthetic constructor that fills in defaults by mask
            val localConstructor: Constructor<TemplateResponse> = this.constructorRef ?:
            TemplateResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Language::class.java, MessageChannel::class.java,
                    ContentType::class.java, Boolean::class.javaObjectType, String::class.java,
                    OffsetDateTime::class.java, OffsetDateTime::class.java, Metadata::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Set bits in mask tell the Kotlin defaults constructor which parameters to replace
            // with their declared defaults. A key sent as JSON null has its bit cleared, so it
            // stays null instead of taking the default. The last null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance( id, name, language, channel, contentType, external,
                    content, createdAt, updatedAt, metadata, tags, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TemplateResponse?) {
        // A null value is rejected here, so a caller that needs null written out must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes all eleven names in the same order as options, including properties
        // whose value is null.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        this.languageAdapter.toJson(writer, value_.language)
        writer.name("channel")
        this.messageChannelAdapter.toJson(writer, value_.channel)
        writer.name("contentType")
        this.contentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("external")
        this.booleanAdapter.toJson(writer, value_.external)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("createdAt")
        this.offsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        this.offsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("metadata")
        this.metadataAdapter.toJson(writer, value_.metadata)
        writer.name("tags")
        this.listOfTagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
