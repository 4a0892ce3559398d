/*
 * Reads and writes SenderManagementResponse as a JSON object with the single key
 * isSenderManagementEnabled. fromJson records in a bitmask whether that key was seen. When it was
 * seen, fromJson calls the constructor directly. When it was not, fromJson calls the Kotlin
 * default-argument constructor through reflection, so the property takes its declared default of
 * null. That constructor is looked up once and then kept in cachedConstructor, so later calls skip
 * the reflection lookup.
 */
package com.brarotro.conversations.sdk.internal.api.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SenderManagementResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SenderManagementResponse>() {
    /**
     * Index 0 from selectName means this key matched; any other key gives -1.
     */
    private val options = JsonReader.Options.of("isSenderManagementEnabled")

    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSenderManagementEnabled",
    )

    /**
     * Volatile so that a constructor stored by one thread is seen by others. Concurrent first
     * calls may each look it up, and the last write wins with an equivalent value.
     */
    @Volatile
    private var cachedConstructor: Constructor<SenderManagementResponse>? = null
    override fun fromJson(reader: JsonReader): SenderManagementResponse {
        var senderManagementEnabled: Boolean? = null
        // Bit 0 set means "use the default for isSenderManagementEnabled"; starting at -1 marks
        // every parameter as defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    senderManagementEnabled = booleanAdapter.fromJson(reader)
                    // Clearing bit 0 marks the property as supplied, even when the JSON value is
                    // an explicit null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isSenderManagementEnabled": true} gives -1 and 0xfffffffe = 0xfffffffe, so
        // the direct path runs. {} leaves -1, so the reflective path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            SenderManagementResponse(
                isSenderManagementEnabled = senderManagementEnabled,
            )
        } else {
            // This constructor takes the property, the int mask and a marker argument, matching
            // the three values passed below.
            val localConstructor = cachedConstructor
                ?: SenderManagementResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The mask is passed as -1 here, so Kotlin substitutes the default null for the
            // property.
            localConstructor.newInstance(
                senderManagementEnabled,
                mask0,
                null
            )
        }
    }

    /**
     * A null property is still written under its name, and the boolean adapter decides how the
     * null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SenderManagementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSenderManagementEnabled")
        booleanAdapter.toJson(writer, value_.isSenderManagementEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SenderManagementResponse").append(')')
    }
}
