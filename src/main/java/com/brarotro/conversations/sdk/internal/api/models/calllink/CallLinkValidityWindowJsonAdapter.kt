/*
 * Converts between JSON objects and CallLinkValidityWindow. fromJson clears one mask bit for each
 * of startTime, endTime and oneTime that it reads. It builds directly when all three are present;
 * otherwise it uses a cached reflected defaults constructor so that missing ones take their
 * declared defaults. toJson writes the three names in order through the same adapters.
 */
package com.brarotro.conversations.sdk.internal.api.models.calllink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for [CallLinkValidityWindow].
 */
class CallLinkValidityWindowJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallLinkValidityWindow>() {
    /**
     * 44 matches the text length: 20 for the prefix plus 24 for "(CallLinkValidityWindow)".
     */
    public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter"); append('(').append("CallLinkValidityWindow").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime", "oneTime")

    /**
     * One OffsetDateTime adapter serves both startTime and endTime because they share a type.
     */
    private val startTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startTime")

    /**
     * Requested for the primitive boolean, matching the non-null oneTime property.
     */
    private val oneTimeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "oneTime")

    @Volatile private var constructor: Constructor<CallLinkValidityWindow>? = null

    public override fun fromJson(reader: JsonReader): CallLinkValidityWindow {
        var startTime: OffsetDateTime? = null
        var endTime: OffsetDateTime? = null
        // This false is never passed on as a choice. If oneTime is absent, bit 2 stays set and the
        // defaults constructor supplies the property's own default.
        var oneTime: Boolean? = false

        reader.beginObject()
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
                    startTime = startTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    endTime = startTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // A JSON null for oneTime is rejected, since the property is a non-null
                    // Boolean.
                    oneTime = oneTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("oneTime", "oneTime", reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, meaning all three fields were read, so oneTime!! is
        // non-null.
        return if (mask == -8) {
            CallLinkValidityWindow(startTime, endTime, oneTime!!)
        } else {
            var localConstructor = constructor
            if (localConstructor == null) {
                localConstructor = CallLinkValidityWindow::class.java.getDeclaredConstructor(
                    OffsetDateTime::class.java, OffsetDateTime::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = localConstructor
            }
            // The mask, for example -4 when only startTime and endTime were read, selects which
            // parameters take defaults.
            localConstructor.newInstance(startTime, endTime, oneTime, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CallLinkValidityWindow?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("startTime")
        startTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        startTimeAdapter.toJson(writer, value_.endTime)
        writer.name("oneTime")
        oneTimeAdapter.toJson(writer, value_.oneTime)
        writer.endObject()
    }
}
