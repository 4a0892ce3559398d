/*
 * Converts between JSON objects and CallLinkData, mapping each of the five JSON names to the
 * matching constructor parameter. fromJson reads fields in any order and clears one mask bit per
 * field it sees. Then it calls the plain constructor when all five were present, or a reflected
 * defaults constructor, cached after first use, so missing fields get their declared defaults.
 * toJson writes all five names in a fixed order through the same adapters.
 */
package com.brarotro.conversations.sdk.internal.api.models.calllink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for [CallLinkData].
 */
class CallLinkDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallLinkData>() {
    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter"); append('(').append("CallLinkData").append(')') }

    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identity", "callLinkConfigId", "customData", "validityWindow", "destination",
    )

    /**
     * Shared by identity and callLinkConfigId because both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identity")

    private val customDataAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

    private val validityWindowAdapter: JsonAdapter<CallLinkValidityWindow?> =
        moshi.adapter(CallLinkValidityWindow::class.java, emptySet(), "validityWindow")

    private val destinationAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "destination")

    @Volatile private var constructor: Constructor<CallLinkData>? = null

    public override fun fromJson(reader: JsonReader): CallLinkData {
        var identity: String? = null
        var callLinkConfigId: String? = null
        // Declared nullable to track absence even though the property itself is non-null; it
        // becomes non-null only after the customData branch runs.
        var customData: Map<String, Any>? = null
        var validityWindow: CallLinkValidityWindow? = null
        var destination: Map<String, String>? = null

        reader.beginObject()
        // Bit n stands for the nth constructor parameter; a set bit tells the defaults constructor
        // to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    identity = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    callLinkConfigId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // An explicit JSON null here fails with unexpectedNull instead of silently
                    // falling back to the empty map, and the same rule applies to destination
                    // below.
                    customData = customDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customData", "customData", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    validityWindow = validityWindowAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    destination = destinationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destination", "destination", reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, so every field was present. For example, JSON
        // with only identity and customData leaves the mask at -1 and not 1 and not 4, which is
        // -6, so the defaults constructor fills in callLinkConfigId, validityWindow and the
        // CONVERSATIONS destination.
        return if (mask == -32) {
            // The !! cannot fail here because both bits 2 and 4 are clear only after non-null
            // values were read.
            CallLinkData(identity, callLinkConfigId, customData!!, validityWindow, destination!!)
        } else {
            var localConstructor = constructor
            if (localConstructor == null) {
                localConstructor = CallLinkData::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Map::class.java,
                    CallLinkValidityWindow::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = localConstructor
            }
            // Absent fields are passed as null, and the mask makes the constructor replace them
            // with defaults, so null never reaches the non-null map properties.
            localConstructor.newInstance(identity, callLinkConfigId, customData, validityWindow, destination, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CallLinkData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("identity")
        stringAdapter.toJson(writer, value_.identity)
        writer.name("callLinkConfigId")
        stringAdapter.toJson(writer, value_.callLinkConfigId)
        writer.name("customData")
        customDataAdapter.toJson(writer, value_.customData)
        writer.name("validityWindow")
        validityWindowAdapter.toJson(writer, value_.validityWindow)
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}
