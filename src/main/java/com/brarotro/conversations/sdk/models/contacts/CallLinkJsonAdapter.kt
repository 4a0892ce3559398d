/*
 * Converts CallLink to and from a JSON object with id and url keys, reading and writing both
 * through one nullable String adapter. fromJson records the keys it sees in a bitmask. When both
 * are present it builds the object directly; otherwise it uses a reflectively found constructor
 * that applies defaults, cached in constructorRef.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<CallLink>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CallLink").append(')')
    }

    override fun fromJson(reader: JsonReader): CallLink {
        // Bit 0 is cleared for id and bit 1 for url, while unknown keys leave the mask unchanged.
        var mask = -1
        var id: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present; with only url the mask
        // stays -2 and the reflective path runs.
        if (mask == -4) {
            return CallLink(
                id = id,
                url = url
            )
        }

        // Parameters are the two Strings, then the int mask and the marker, which newInstance
        // fills with null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CallLink> = constructorRef ?:
            CallLink::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            id,
            url,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written every time, id first and then url.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
