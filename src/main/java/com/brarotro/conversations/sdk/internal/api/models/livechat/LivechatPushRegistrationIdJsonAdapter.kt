/*
 * Converts LivechatPushRegistrationId to and from a JSON object with the keys status and payload.
 * fromJson scans the keys, skips unknown ones, and clears a mask bit for each known key it reads.
 * A complete mask goes straight to the constructor. Otherwise a reflective defaults constructor,
 * looked up once and kept in constructorCache, builds the object. toJson always emits status and
 * then payload.
 */
package com.brarotro.conversations.sdk.internal.api.models.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class LivechatPushRegistrationIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivechatPushRegistrationId>() {
    /**
     * selectName returns 0 for status and 1 for payload, which matches the order here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "payload")

    /**
     * The boxed Integer type lets the adapter read and write a null status.
     */
    private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val payloadAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "payload")

    /**
     * Holds the reflective defaults constructor after the first partial object. It is volatile for
     * visibility across threads, and a duplicate lookup in a race does no harm.
     */
    @Volatile
    private var constructorCache: Constructor<LivechatPushRegistrationId>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter")
        append('(').append("LivechatPushRegistrationId").append(')')
    }

    override fun fromJson(reader: JsonReader): LivechatPushRegistrationId {
        reader.beginObject()
        var status: Int? = null
        var payload: String? = null
        // Starts as -1. status clears bit 0 and payload clears bit 1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so both keys appeared.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return LivechatPushRegistrationId(
                status = status,
                payload = payload,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache
                ?: LivechatPushRegistrationId::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The trailing null fills the marker parameter. For example, if only payload appears,
            // mask0 is -3, so status takes its default null.
            return localConstructor.newInstance(
                status,
                payload,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LivechatPushRegistrationId?) {
        // Callers that need to write JSON null must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
