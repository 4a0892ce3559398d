/*
 * Converts LivechatRegistration to and from JSON through Moshi. fromJson reads the object's keys
 * in any order and hands each value to a nested adapter. It records in a bit mask which of the two
 * known keys appeared. When both appeared it calls the plain constructor; otherwise it calls the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * both fields in a fixed order.
 */
package com.brarotro.conversations.sdk.models.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LivechatRegistrationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LivechatRegistration>() {
    /**
     * Reflective constructor cached on the first partial object. It is volatile so one thread sees
     * another's write, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LivechatRegistration>? = null

    /**
     * selectName returns the index of a matched name in this list, so its order must match the
     * branches in fromJson: 0 is status, 1 is payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "payload")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "status",
    )

    /**
     * Payload objects are parsed by whichever adapter Moshi supplies for
     * LivechatRegistrationPayload.
     */
    private val nullableLivechatRegistrationPayloadAdapter: JsonAdapter<LivechatRegistrationPayload?> =
        moshi.adapter(LivechatRegistrationPayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): LivechatRegistration {
        var status: Int? = null
        var payload: LivechatRegistrationPayload? = null

        // Every bit starts set, and each key found clears its bit (status is bit 0, payload is bit
        // 1), so an explicit JSON null still counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    payload = nullableLivechatRegistrationPayloadAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                -1 -> {
                    // Unknown keys yield -1, and both the name and its value must be skipped to
                    // keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, meaning both keys were seen.
        if (mask == -4) {
            return LivechatRegistration(
                status,
                payload,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup
            val constructorRef: Constructor<LivechatRegistration> = this.constructorRef
                ?: LivechatRegistration::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    LivechatRegistrationPayload::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The synthetic constructor treats each still-set bit as "use the default". For
            // example, if only status was seen the mask is -2, so payload takes its default null.
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(status, payload, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LivechatRegistration?) {
        if (value == null) {
            // A null top-level value is refused here; nullSafe() handles it before this adapter is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, in the same order as the options list.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)

        writer.name("payload")
        nullableLivechatRegistrationPayloadAdapter.toJson(writer, value.payload)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LivechatRegistration)"
}
