/*
 * Converts ContactUrl to and from a JSON object with the keys url and type using Moshi. fromJson
 * tracks which of the two keys appear in a two-bit mask. That mask decides between the plain
 * constructor and the reflective defaults constructor cached in constructorRef. toJson writes url
 * and then type.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContactUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactUrl>() {

    /**
     * Looked up on the first fromJson call that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<ContactUrl>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )


    override fun fromJson(reader: JsonReader): ContactUrl {
        reader.beginObject()
        var url: String? = null
        var type: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b01.inv()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // For {"type":"home"} only this bit clears, giving mask 0xFFFFFFFD, so url
                    // falls back to its default.
                    mask = mask and 0b10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so url and type were both present.
        if (mask == 0xFFFFFFFC.toInt()) {
            return ContactUrl(url, type)
        } else {
            val localConstructor = constructorRef
                ?: ContactUrl::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // There are four arguments here because ContactUrl has two properties, not three: the
            // values, then the mask, then null for the marker.
            return localConstructor.newInstance(url, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("url")
            nullableStringAdapter.toJson(writer, value_.url)
            writer.name("type")
            nullableStringAdapter.toJson(writer, value_.type)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactUrl)"
}
