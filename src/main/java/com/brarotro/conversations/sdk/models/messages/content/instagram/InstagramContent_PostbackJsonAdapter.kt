/*
 * Reads and writes InstagramContent.Postback values, with payload, title, tag and mid, as JSON
 * objects through Moshi. Known names are decoded by a shared String or MessageTag adapter and
 * marked in a bit mask, while other names and their values are skipped. When the object ends, a
 * fully cleared mask builds the value directly. Any other mask goes through a reflective
 * constructor that applies defaults for the missing members, and that constructor is cached for
 * later calls.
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
class InstagramContent_PostbackJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.Postback>() {

    /**
     * The order must match the when branches below: payload 0, title 1, tag 2, mid 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "title", "tag", "mid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "payload")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java,
        setOf(), "tag")

    override fun toString(): String = """GeneratedJsonAdapter(InstagramContent.Postback)"""

    override fun fromJson(reader: JsonReader): InstagramContent.Postback {
        var payload: String? = null
        var title: String? = null
        var tag: MessageTag? = null
        var mid: String? = null
        // Bit i stays set until member i is read. An explicit JSON null still clears it, so null
        // is passed on rather than a default.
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
                    payload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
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
        // An empty object {} leaves mask0 at -1, so all four members come from their defaults.
        // With every member present the mask is 0xfffffff0 and no reflection is used.
        return if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InstagramContent.Postback(
                payload = payload,
                title = title,
                tag = tag,
                mid = mid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstagramContent.Postback> = this.constructorRef ?:
            InstagramContent.Postback::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                payload,
                title,
                tag,
                mid,
                mask0,
                null
            )
        }
    }

    /**
     * Nulls are delegated to the member adapters, so the output for a null payload or title
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InstagramContent.Postback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value_.payload)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }

    /**
     * Shared by all fromJson calls on this adapter. It is volatile so that a constructor stored by
     * one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramContent.Postback>? = null

}
