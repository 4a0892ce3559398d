/*
 * Reads and writes InstagramContent.Image values as JSON objects with Moshi. fromJson decodes the
 * five members through shared adapters and keeps a bit mask of which names were seen. When all
 * five appeared it builds the object directly; otherwise it uses a cached reflective constructor
 * that lets missing members take their defaults. toJson always emits caption, url, previewUrl, tag
 * and mid in that order.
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
 * Code generated. DO NOT MODIFY!
 */
class InstagramContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.Image>() {

    /**
     * selectName returns the position in this list, and the when branches rely on it: caption is 0
     * through mid at 4. Reordering the names without the branches would store values in the wrong
     * members.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "url", "previewUrl",
        "tag", "mid")

    /**
     * This one String adapter serves caption, url and mid alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "caption")

    /**
     * previewUrl is a nullable Boolean, so it uses the boxed Boolean type, and a JSON null decodes
     * to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        setOf(), "previewUrl")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java,
        setOf(), "tag")

    override fun toString(): String = """GeneratedJsonAdapter(InstagramContent.Image)"""

    override fun fromJson(reader: JsonReader): InstagramContent.Image {
        var caption: String? = null
        var url: String? = null
        var previewUrl: Boolean? = null
        var tag: MessageTag? = null
        var mid: String? = null
        // Bits 0 to 4 track caption, url, previewUrl, tag and mid. Each branch clears its own bit,
        // so after a full read the mask is 0xffffffe0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    previewUrl = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    mid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // JSON with only caption and url leaves 0xfffffffc, which is not 0xffffffe0. The
        // reflective constructor then receives the mask, and Kotlin fills previewUrl, tag and mid
        // from their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InstagramContent.Image(
                caption = caption,
                url = url,
                previewUrl = previewUrl,
                tag = tag,
                mid = mid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstagramContent.Image> = this.constructorRef ?:
            InstagramContent.Image::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, MessageTag::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            localConstructor.newInstance(
                caption,
                url,
                previewUrl,
                tag,
                mid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InstagramContent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("previewUrl")
        nullableBooleanAdapter.toJson(writer, value_.previewUrl)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }

    /**
     * Filled on the first call that needs defaults and reused afterwards. Threads racing here each
     * look up the same constructor, so either write leaves the same value.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramContent.Image>? = null

}
