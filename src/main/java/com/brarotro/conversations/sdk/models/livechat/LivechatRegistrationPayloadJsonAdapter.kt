/*
 * Converts LivechatRegistrationPayload to and from JSON through Moshi. fromJson matches each key
 * against five known names. It parses the three string fields with one shared adapter and the two
 * numeric fields with another, clearing one mask bit per key seen. A complete object goes to the
 * plain constructor, and a partial one goes to the reflected Kotlin defaults constructor, cached
 * after the first lookup. toJson writes all five fields in declaration order.
 */
package com.brarotro.conversations.sdk.models.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LivechatRegistrationPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LivechatRegistrationPayload>() {
    /**
     * Lazily cached defaults constructor. Volatile publishes it across threads, and concurrent
     * first calls simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<LivechatRegistrationPayload>? = null

    /**
     * Indices 0 to 4 from selectName map to mask bits 1, 2, 4, 8 and 16 in fromJson, so reordering
     * names here means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "accountId",
        "widgetUUID",
        "personId",
        "legacyId",
    )

    /**
     * One adapter serves uuid, widgetUUID and legacyId, since all three are nullable strings with
     * no qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    /**
     * Shared by accountId and personId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): LivechatRegistrationPayload {
        var uuid: String? = null
        var accountId: Int? = null
        var widgetUUID: String? = null
        var personId: Int? = null
        var legacyId: String? = null
        // All bits start set, and a field's bit is cleared when its key appears, even if its value
        // is null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    accountId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    widgetUUID = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    personId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    legacyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                -1 -> {
                    // Keys outside the five known ones are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits cleared is -32, meaning every key was present.
        if (mask == -32) {
            return LivechatRegistrationPayload(uuid, accountId, widgetUUID, personId, legacyId)
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup
            val constructorRef: Constructor<LivechatRegistrationPayload> = this.constructorRef
                ?: LivechatRegistrationPayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The remaining set bits tell the synthetic constructor which parameters take their
            // defaults. For example, if only uuid and personId are present, the mask is -1 & ~1 &
            // ~8 = -10, so accountId, widgetUUID and legacyId fall back to null. The last argument
            // fills the marker slot.
            return constructorRef.newInstance(uuid, accountId, widgetUUID, personId, legacyId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LivechatRegistrationPayload?) {
        if (value == null) {
            // A null value throws here; callers who want null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is emitted in declaration order, with each value written through its
        // type's adapter.
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("accountId")
        nullableIntAdapter.toJson(writer, value.accountId)

        writer.name("widgetUUID")
        nullableStringAdapter.toJson(writer, value.widgetUUID)

        writer.name("personId")
        nullableIntAdapter.toJson(writer, value.personId)

        writer.name("legacyId")
        nullableStringAdapter.toJson(writer, value.legacyId)

        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LivechatRegistrationPayload)"
}
