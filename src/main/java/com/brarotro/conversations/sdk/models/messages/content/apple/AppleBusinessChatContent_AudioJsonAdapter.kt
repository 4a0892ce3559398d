/*
 * Converts AppleBusinessChatContent.Audio to and from a JSON object with one optional "url" string
 * that may be null. fromJson tracks in a bit mask whether "url" was present at all, so an explicit
 * null and a missing name lead to different constructors. The reflected defaults constructor is
 * cached in constructorRef.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppleBusinessChatContent_AudioJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppleBusinessChatContent.Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<AppleBusinessChatContent.Audio>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AppleBusinessChatContent.Audio").append(')')
    }

    override fun fromJson(reader: JsonReader): AppleBusinessChatContent.Audio {
        var url: String? = null
        // Bit 0 stands for url; while it stays set, the defaults constructor applies url's
        // declared default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Runs for an explicit null too, so {"url":null} builds the object with url
                    // null: -1 and 0xfffffffe gives -2.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means url was present; for {} the mask stays -1, and the reflective path
        // lets the constructor choose url.
        return if (mask == 0xfffffffe.toInt()) {
            AppleBusinessChatContent.Audio(
                url = url
            )
        } else {
            // The signature is the string, then the int mask, then the marker type; newInstance
            // passes null for the marker.
            val localConstructor: Constructor<AppleBusinessChatContent.Audio> = this.constructorRef
                ?: AppleBusinessChatContent.Audio::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppleBusinessChatContent.Audio?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
