/*
 * Converts InstagramContentData.Image to and from a JSON object. fromJson reads each known name
 * into a local and records in an int mask which defaulted parameters were seen. If tag was present
 * it builds the instance through the public constructor; otherwise it uses the synthetic defaults
 * constructor, found by reflection and cached. toJson writes url, then tag.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes InstagramContentData.Image; "url" is required and may not be JSON null, "tag" may be absent or null.
 */
class InstagramContentData_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContentData.Image>() {
    /**
     * Name order fixes the indices selectName returns: 0 for url, 1 for tag, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "tag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java, emptySet(),
        "tag")

    /**
     * Filled on the first object that lacks tag and reused after that; Volatile publishes the
     * cached reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramContentData.Image>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InstagramContentData.Image").append(')') }

    override fun fromJson(reader: JsonReader): InstagramContentData.Image {
        var url_: String? = null
        var tag_: MessageTag? = null
        // All bits start set, meaning every parameter takes its default, and reading tag clears
        // bit 1. Example: {"url":"u"} leaves -1, not 0xfffffffd, so tag gets its default through
        // the reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An explicit null throws here, while
                // an absent url is caught only after the loop.
                0 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> {
                    tag_ = nullableMessageTagAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return InstagramContentData.Image(
                url = url_ ?: throw Util.missingProperty("url", "url", reader),
                tag = tag_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<InstagramContentData.Image> = this.constructorRef ?:
            InstagramContentData.Image::class.java.getDeclaredConstructor(String::class.java, MessageTag::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            url_ ?: throw Util.missingProperty("url", "url", reader),
            tag_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstagramContentData.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        // Tag is written even when null; the writer's serializeNulls setting decides whether it
        // appears as null or is dropped.
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
