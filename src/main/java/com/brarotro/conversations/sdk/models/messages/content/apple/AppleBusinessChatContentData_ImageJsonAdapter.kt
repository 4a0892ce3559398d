/*
 * Converts AppleBusinessChatContentData.Image to and from a JSON object with a required "url"
 * string and an optional "previewUrl" string. fromJson collects fields into locals and uses a bit
 * mask to note whether "previewUrl" appeared. When it did not, the object is built through a
 * reflected Kotlin defaults constructor that is cached in constructorRef.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppleBusinessChatContentData_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<AppleBusinessChatContentData.Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previewUrl")

    /**
     * Volatile so a constructor found on one thread is visible to others; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AppleBusinessChatContentData.Image>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("AppleBusinessChatContentData.Image").append(')')
    }

    override fun fromJson(reader: JsonReader): AppleBusinessChatContentData.Image {
        var url: String? = null
        var previewUrl: String? = null
        // All bits start set; bit 1 stands for previewUrl, and a set bit makes the defaults
        // constructor use that parameter's declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    // Marks previewUrl as supplied even if its JSON value was null: -1 and
                    // 0xfffffffd gives -3.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means previewUrl was supplied, so the plain constructor is used; if it was
        // absent, the mask is still -1 and the reflective path runs.
        if (mask == 0xfffffffd.toInt()) {
            return AppleBusinessChatContentData.Image(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                previewUrl = previewUrl
            )
        } else {
            val localConstructor = constructorRef ?: AppleBusinessChatContentData.Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(url ?: throw Util.missingProperty("url", "url", reader), previewUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppleBusinessChatContentData.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }
}
