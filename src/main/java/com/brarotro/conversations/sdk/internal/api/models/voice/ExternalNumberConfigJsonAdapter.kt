/*
 * Converts ExternalNumberConfig to and from JSON with Moshi. fromJson reads the object key by key
 * and records in a bitmask which of the four keys appeared. When all four appeared it calls the
 * primary constructor; otherwise it uses Kotlin's defaults-aware constructor, found once by
 * reflection and then cached. toJson always writes the four names in a fixed order and leaves the
 * handling of null values to the writer.
 */
package com.brarotro.conversations.sdk.internal.api.models.voice

import com.brarotro.conversations.sdk.internal.api.models.agent.MoshiAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExternalNumberConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalNumberConfig>() {

    /**
     * selectName returns the index of a key in this list, so this order must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "tagName",
        "transferToAnyNumberEnabled",
        "createdAt",
        "updatedAt",
    )

    /**
     * One adapter serves all three string fields: tagName, createdAt and updatedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapters.createAdapter(
        moshi,
        String::class.java,
        "tagName",
        "adapter(...)",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapters.createAdapter(
        moshi,
        Boolean::class.javaObjectType,
        "transferToAnyNumberEnabled",
        "adapter(...)",
    )

    /**
     * Volatile, so a constructor looked up on one thread is seen by others; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExternalNumberConfig>? = null

    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(ExternalNumberConfig)")
    }

    override fun fromJson(
        reader: JsonReader,
    ): ExternalNumberConfig {
        var tagName: String? = null
        var transferToAnyNumberEnabled: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // Each bit starts set and is cleared when its key is read: bit 0 is tagName, bit 1
        // transferToAnyNumberEnabled, bit 2 createdAt and bit 3 updatedAt. If only tagName and
        // createdAt arrive, mask0 ends as 0xFFFFFFFA.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and overrides the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    transferToAnyNumberEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so the keys after them
                    // still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four fields were present, so the primary constructor can be used directly
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return ExternalNumberConfig(
                tagName,
                transferToAnyNumberEnabled,
                createdAt,
                updatedAt,
            )
        }

        // Kotlin's synthetic default-arguments constructor takes the four values, the presence
        // mask and a marker; a set bit tells it to use the declared default for that position.
        val localConstructor = constructorRef
            ?: ExternalNumberConfig::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // With mask 0xFFFFFFFA, the missing transferToAnyNumberEnabled and updatedAt fall back to
        // their null defaults; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            tagName,
            transferToAnyNumberEnabled,
            createdAt,
            updatedAt,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExternalNumberConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, although fromJson accepts them
        // in any order.
        writer.beginObject()
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("transferToAnyNumberEnabled")
        nullableBooleanAdapter.toJson(writer, value_.transferToAnyNumberEnabled)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
