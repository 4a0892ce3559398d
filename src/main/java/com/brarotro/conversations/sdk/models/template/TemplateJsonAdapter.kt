/*
 * Converts a Template to and from a JSON object with eleven keys, each read and written through a
 * Moshi adapter for its field type, including TemplateContent, Metadata and a list of Tag.
 * fromJson walks the object once and matches keys by index through options. It stores each value
 * and clears that field's bit in an int mask. If every key was seen, it calls the regular
 * constructor. Otherwise it passes the mask to a reflected constructor, cached in constructorRef,
 * so absent fields take the class's defaults. toJson writes all eleven keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.template



import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.tag.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class TemplateJsonAdapter(moshi: Moshi) : JsonAdapter<Template>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Template>? = null
    private val nullableContentTypeAdapter: JsonAdapter<ContentType>
    private val nullableBooleanAdapter: JsonAdapter<Boolean>
    private val nullableLanguageAdapter: JsonAdapter<Language>
    private val nullableListOfTagAdapter: JsonAdapter<List<Tag>>
    private val nullableMetadataAdapter: JsonAdapter<Metadata>
    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel>
    /**
     * Serves both createdAt and updatedAt.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime>
    private val nullableStringAdapter: JsonAdapter<String>
    private val nullableTemplateContentAdapter: JsonAdapter<TemplateContent>
    private val options: JsonReader.Options

    init {
        // selectName returns indices in this order, and both the when branches and the mask bits
        // rely on it: id is index and bit 0, tags is index and bit 10. Reordering here without
        // matching changes below mixes fields up.
        this.options = JsonReader.Options.of("id", "name", "language", "channel", "contentType", "external", "content", "createdAt", "updatedAt", "metadata", "tags")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        this.nullableLanguageAdapter = moshi.adapter(Language::class.java, emptySet(), "language")
        this.nullableMessageChannelAdapter = moshi.adapter(MessageChannel::class.java, emptySet(), "channel")
        this.nullableContentTypeAdapter = moshi.adapter(ContentType::class.java, emptySet(), "contentType")
        // javaObjectType selects the boxed Boolean, matching the nullable field and the Boolean
        // parameter used in the constructor lookup below.
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "external")
        this.nullableTemplateContentAdapter = moshi.adapter(TemplateContent::class.java, emptySet(), "content")
        this.nullableOffsetDateTimeAdapter = moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")
        this.nullableMetadataAdapter = moshi.adapter(Metadata::class.java, emptySet(), "metadata")
        // Types.newParameterizedType keeps the Tag element type, so Moshi resolves a list adapter
        // that decodes each element as Tag.
        this.nullableListOfTagAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")
    }

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(Template)") }
    }

    override fun fromJson(reader: JsonReader): Template {
        reader.beginObject()
        // -1 marks all eleven fields absent; each branch below clears the bit matching its index,
        // whatever value it read, null included.
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var language: Language? = null
        var channel: MessageChannel? = null
        var contentType: ContentType? = null
        var external: Boolean? = null
        var content: TemplateContent? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var metadata: Metadata? = null
        var tags: List<Tag>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    language = this.nullableLanguageAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    channel = this.nullableMessageChannelAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    contentType = this.nullableContentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    external = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    content = this.nullableTemplateContentAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    createdAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    updatedAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    metadata = this.nullableMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    tags = this.nullableListOfTagAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 to 10 cleared, so only a payload containing all eleven keys
        // takes the direct constructor. Example: a body with just id and name leaves mask0 at -1
        // and -2 and -3 = -4, with bits 2 to 10 still set, so the constructor below gives those
        // nine fields their defaults.
        if (mask0 == -2048) {
            return Template(id, name, language, channel, contentType, external, content, createdAt, updatedAt, metadata, tags)
        }
        // Missing fields fall back to the synthetic defaults constructor, looked up once and cached
        var constructor = this.constructorRef
        if (constructor == null) {
            // Parameter types must match the declaration exactly: tags is looked up as raw List
            // because generics are erased, external as boxed Boolean, and the mask as primitive
            // int.
            constructor = Template::class.java.getDeclaredConstructor(String::class.java, String::class.java, Language::class.java, MessageChannel::class.java, ContentType::class.java, Boolean::class.javaObjectType, TemplateContent::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, Metadata::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Argument order mirrors the declared parameter order; the final null fills the marker
        // slot.
        val newInstance = constructor!!.newInstance(id, name, language, channel, contentType, external, content, createdAt, updatedAt, metadata, tags, mask0, null)

        return newInstance
    }

    override fun toJson(writer: JsonWriter, template: Template?) {
        if (template == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, each through the adapter used to read
        // it; null values follow the writer's own null setting.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, template.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, template.name)
        writer.name("language")
        this.nullableLanguageAdapter.toJson(writer, template.language)
        writer.name("channel")
        this.nullableMessageChannelAdapter.toJson(writer, template.channel)
        writer.name("contentType")
        this.nullableContentTypeAdapter.toJson(writer, template.contentType)
        writer.name("external")
        this.nullableBooleanAdapter.toJson(writer, template.external)
        writer.name("content")
        // content goes through whichever adapter Moshi returned for TemplateContent, so that
        // adapter decides its JSON shape.
        this.nullableTemplateContentAdapter.toJson(writer, template.content)
        writer.name("createdAt")
        this.nullableOffsetDateTimeAdapter.toJson(writer, template.createdAt)
        writer.name("updatedAt")
        this.nullableOffsetDateTimeAdapter.toJson(writer, template.updatedAt)
        writer.name("metadata")
        this.nullableMetadataAdapter.toJson(writer, template.metadata)
        writer.name("tags")
        this.nullableListOfTagAdapter.toJson(writer, template.tags)
        writer.endObject()
    }
}
