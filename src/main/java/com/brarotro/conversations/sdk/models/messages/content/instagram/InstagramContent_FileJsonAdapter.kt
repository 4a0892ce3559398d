/*
 * Reads and writes InstagramContent.File values as JSON objects with Moshi. fromJson matches each
 * member name against a fixed option list. It decodes the value with a shared String or MessageTag
 * adapter and clears one mask bit per member read. The final mask chooses between the plain
 * constructor and a reflective defaults constructor, which is looked up once and cached in a
 * volatile field. toJson writes the same four members in a fixed order.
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
class InstagramContent_FileJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.File>() {

    /**
     * selectName returns indices in this order: 0 for text, 1 for url, 2 for tag and 3 for mid. A
     * name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "tag", "mid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "text")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java,
        setOf(), "tag")

    override fun toString(): String = """GeneratedJsonAdapter(InstagramContent.File)"""

    override fun fromJson(reader: JsonReader): InstagramContent.File {
        var text: String? = null
        var url: String? = null
        var tag: MessageTag? = null
        var mid: String? = null
        // Every bit starts set, and reading member i clears bit i. This happens even when the JSON
        // value is null, so a present null is kept rather than replaced by a default.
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
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // With all four members read the mask is 0xfffffff0. With only url and mid read it is
        // 0xfffffff5, so the defaults constructor runs and the still-set bits 0 and 2 give text
        // and tag their declared defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InstagramContent.File(
                text = text,
                url = url,
                tag = tag,
                mid = mid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstagramContent.File> = this.constructorRef ?:
            InstagramContent.File::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                text,
                url,
                tag,
                mid,
                mask0,
                null
            )
        }
    }

    /**
     * All members are written, nulls included. Whether null members appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InstagramContent.File?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<InstagramContent.File>? = null

}
