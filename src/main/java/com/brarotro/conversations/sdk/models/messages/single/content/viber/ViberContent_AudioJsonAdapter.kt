/*
 * Converts ViberContent.Audio to and from a JSON object with one "url" key, using Moshi's String
 * adapter for the value. fromJson skips unknown keys and clears bit 0 of a mask when "url"
 * arrives. With the bit cleared it calls the regular constructor. Without it, a reflected
 * default-arguments constructor is looked up once, kept in constructorRef, and receives the mask
 * so url takes its default.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_AudioJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberContent.Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Audio)"

    @Volatile
    private var constructorRef: Constructor<ViberContent.Audio>? = null

    override fun fromJson(reader: JsonReader): ViberContent.Audio {
        var url: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 equals -1 with bit 0 cleared: {"url": ...} takes this path, while {} falls through
        // with mask -1.
        if (mask == -2) {
            return ViberContent.Audio(url)
        }
        val constructorRef = this.constructorRef ?: ViberContent.Audio::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { this@ViberContent_AudioJsonAdapter.constructorRef = this }
        return constructorRef.newInstance(
            url,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // The url is always written, even when it came from the constructor default.
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
