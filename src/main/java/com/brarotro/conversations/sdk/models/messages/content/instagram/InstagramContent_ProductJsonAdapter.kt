/*
 * Reads and writes InstagramContent.Product values, with id, tag and mid, as JSON objects through
 * Moshi. fromJson records the members it reads in a three-bit mask. It uses the plain constructor
 * only when all three appeared, and otherwise a cached reflective constructor that fills the rest
 * from defaults. toJson writes id, tag and mid in that order.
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
class InstagramContent_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.Product>() {

    /**
     * selectName maps id to 0, tag to 1 and mid to 2, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tag", "mid")

    /**
     * Requested under id but also used to read and write mid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "id")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java,
        setOf(), "tag")

    override fun toString(): String = """GeneratedJsonAdapter(InstagramContent.Product)"""

    override fun fromJson(reader: JsonReader): InstagramContent.Product {
        var id: String? = null
        var tag: MessageTag? = null
        var mid: String? = null
        // Cleared bits mark the members read: id is bit 0, tag bit 1, mid bit 2.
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
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all three gives 0xfffffff8. Reading only id gives 0xfffffffe, so tag and mid
        // fall back to the constructor's defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InstagramContent.Product(
                id = id,
                tag = tag,
                mid = mid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstagramContent.Product> = this.constructorRef ?:
            InstagramContent.Product::class.java.getDeclaredConstructor(String::class.java,
                MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Receives the three values, the mask and a null marker. Bits still set make Kotlin
            // ignore the passed null and use the default.
            localConstructor.newInstance(
                id,
                tag,
                mid,
                mask0,
                null
            )
        }
    }

    /**
     * The object always opens and closes, even when every member is null.
     */
    override fun toJson(writer: JsonWriter, value_: InstagramContent.Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<InstagramContent.Product>? = null

}
