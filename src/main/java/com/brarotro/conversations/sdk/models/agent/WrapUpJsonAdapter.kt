/*
 * Maps WrapUp to and from a JSON object with the key "wrapUpSeconds", reading the number through
 * an Int delegate and skipping unknown keys. A one-bit mask records whether the key appeared. If
 * it did not, a cached reflective constructor applies the property's default.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WrapUpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WrapUp>() {
    private val options = JsonReader.Options.of(
        "wrapUpSeconds",
    )

    /**
     * Requested as the boxed Integer class to match the nullable wrapUpSeconds property.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "wrapUpSeconds"
    )

    @Volatile
    private var constructorRef: Constructor<WrapUp>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"WrapUp"})"
    }

    override fun fromJson(reader: JsonReader): WrapUp {
        var wrapUpSeconds: Int? = null
        // Key index 0 clears bit 0; any other bit is never touched.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wrapUpSeconds = nullableIntAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffffe.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"wrapUpSeconds":30} clears bit 0, giving 0xfffffffe, so WrapUp(30) is built
        // directly. With {}, mask0 stays -1 and the defaults constructor runs, leaving
        // wrapUpSeconds null.
        if (mask0 == 0xfffffffe.toInt()) {
            return WrapUp(wrapUpSeconds)
        } else {
            // The parameter list (Integer, int mask, marker) must match Kotlin's default-argument
            // constructor for WrapUp, or the lookup throws NoSuchMethodException.
            val localConstructor = constructorRef ?: WrapUp::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                wrapUpSeconds,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WrapUp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when wrapUpSeconds is null; the writer's null-serialization
        // setting decides whether it appears.
        writer.name("wrapUpSeconds")
        nullableIntAdapter.toJson(writer, value_.wrapUpSeconds)
        writer.endObject()
    }
}
