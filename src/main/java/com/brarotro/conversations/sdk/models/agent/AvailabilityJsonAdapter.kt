/*
 * Converts Availability to and from JSON with Moshi. fromJson walks the object's keys and matches
 * them against options. It reads the one known key with a nullable Boolean adapter and tracks in
 * mask0 whether that constructor parameter was seen. The final mask then picks either the plain
 * constructor or the reflective defaults constructor, whose lookup is cached in constructorRef.
 * toJson writes the single property back under the same name.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class AvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<Availability>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isAvailable")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailable")

    /**
     * Volatile so that a constructor looked up on one thread is seen by other threads; concurrent
     * first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Availability>? = null

    /**
     * A capacity of 34 matches the length of the resulting text,
     * GeneratedJsonAdapter(Availability).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Availability").append(')')
    }

    override fun fromJson(reader: JsonReader): Availability {
        var isAvailable: Boolean? = null
        // All bits set means every parameter still takes its default; reading a key clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present and clears the bit; a repeated
                    // key overwrites the earlier value.
                    isAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Availability(isAvailable)
        } else {
            // Reflectively invoke the synthetic defaults constructor of Java
            val constructor = constructorRef ?: Availability::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{constructorRef = it}
            // The set bits of the mask tell the synthetic constructor which arguments to replace
            // with defaults; for {} mask0 stays -1, so isAvailable falls back to null.
            constructor.newInstance(
                    isAvailable,
                    mask0,
                    null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Availability?) {
        if (value_ == null) {
            // nullSafe() wraps this adapter so that a null value is written as JSON null rather
            // than reaching this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAvailable")
        // Whether a null isAvailable appears in the output depends on the writer's serializeNulls
        // setting.
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }
}
