/*
 * Converts CallLinkData to and from a JSON object. fromJson reads the keys in any order and skips
 * unknown keys. It records in an int mask which defaulted properties arrived. If both arrived, it
 * calls the primary constructor; otherwise it calls the Kotlin defaults constructor through a
 * cached reflective lookup, so missing keys take their declared defaults. toJson writes all three
 * properties.
 */
package com.brarotro.conversations.sdk.models.rtc

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CallLinkDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLinkData>() {
    /**
     * The order of the keys fixes the indices that selectName returns: 0 for identity, 1 for
     * customData and 2 for destination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity",
            "customData",
            "destination")

    /**
     * Used for both identity and destination; each caller turns a null result from a JSON null
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "identity")

    private val mapAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "customData")

    /**
     * Set the first time a default is needed. Concurrent first calls may each look up the
     * constructor, and whichever value is stored works.
     */
    @Volatile
    private var cachedConstructor: Constructor<CallLinkData>? = null

    override fun fromJson(reader: JsonReader): CallLinkData {
        // All bits start set. Bit 1 (customData) and bit 2 (destination) are cleared when their
        // keys appear, matching the parameter positions of the defaults constructor.
        var mask0 = -1
        var identity: String? = null
        var customData: Map<String, String>? = null
        var destination: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // identity has no default, so it changes no mask bit. A JSON null fails here,
                    // and a missing key fails when the object is built.
                    identity = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("identity", "identity", reader)
                }
                1 -> {
                    customData = mapAdapter.fromJson(reader)
                            ?: throw unexpectedNull("customData", "customData", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    destination = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("destination", "destination", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when both defaulted keys are present, -1 and ~2 and ~4 gives 0xfffffff9, which
        // proves both were read, so the casts below succeed.
        if (mask0 == 0xfffffff9.toInt()) {
            return CallLinkData(
                    identity = identity ?: throw missingProperty("identity", "identity",
                    reader),
                    customData = customData as Map<String, String>,
                    destination = destination as String
            )
        } else {
            // Example: when only identity is present, mask0 stays -1, so the defaults constructor
            // supplies emptyMap() and "conversations".
            val localConstructor = cachedConstructor
            val constructor: Constructor<CallLinkData>
            if (localConstructor == null) {
                constructor = CallLinkData::class.java.getDeclaredConstructor(String::class.java,
                        Map::class.java, String::class.java, Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
            } else {
                constructor = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return constructor.newInstance(
                    identity ?: throw missingProperty("identity", "identity", reader),
                    customData,
                    destination,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallLinkData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including defaults, so output that fromJson reads back takes
        // the primary-constructor path.
        writer.beginObject()
        writer.name("identity")
        stringAdapter.toJson(writer, value_.identity)
        writer.name("customData")
        mapAdapter.toJson(writer, value_.customData)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CallLinkData").append(')') }
}
