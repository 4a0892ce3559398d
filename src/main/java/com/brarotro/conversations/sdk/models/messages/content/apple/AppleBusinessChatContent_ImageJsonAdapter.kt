/*
 * Converts the Image content type to and from a JSON object with the keys url and previewUrl.
 * Reading records in a bit mask which keys appeared. If both did, it uses the plain constructor;
 * otherwise it uses a reflective constructor that takes the mask, so missing properties get their
 * declared defaults. Writing always emits both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is adapter for [AppleBusinessChatContent.Image] serialization and deserialization.
 */
class AppleBusinessChatContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<AppleBusinessChatContent.Image>() {
    /**
     * Filled on the first read that lacks a key and reused after that; volatile makes the cached
     * value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppleBusinessChatContent.Image>? = null

    private val options = JsonReader.Options.of("url", "previewUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): AppleBusinessChatContent.Image {
        var url: String? = null
        var previewUrl: String? = null
        // A cleared bit marks a property present in the JSON; the rest take their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // A key given as JSON null still clears its bit, so null is passed instead of
                    // the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing both bits of -1 gives -4. For {"url":"a"} the mask ends at -2, so the
        // reflective path below runs.
        if (mask0 == -4) {
            return AppleBusinessChatContent.Image(url, previewUrl)
        }
        val localConstructor: Constructor<AppleBusinessChatContent.Image> = this.constructorRef
            ?: AppleBusinessChatContent.Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(url, previewUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppleBusinessChatContent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.previewUrl)

        writer.endObject()
    }

    /**
     * The capacity of 52 is the exact length: 21 for the prefix, 30 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("AppleBusinessChatContent.Image")
        append(')')
    }
}
