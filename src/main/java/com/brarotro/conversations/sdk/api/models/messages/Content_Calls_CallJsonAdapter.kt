/*
 * Maps Content.Calls.Call to and from a JSON object with seven keys, from "status" to
 * "agentQueueName". The index selectName returns for a key picks both the local variable to fill
 * and the mask0 bit to clear, so options, the when branches and the bit values must stay in the
 * same order. After the object closes, mask0 decides between the plain constructor and the Kotlin
 * defaults constructor held in constructorRef. toJson writes the same seven keys in a fixed order,
 * delegating each value to the adapter for its type.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
internal class Content_Calls_CallJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.Calls.Call>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "agentId",
            "callStartedAt",
            "callEstablishedAt",
            "callFinishedAt",
            "callFinishedCode",
            "agentQueueName",
        )

    private val statusAdapter: JsonAdapter<CallStatus?> = moshi.adapter(CallStatus::class.java, emptySet(), "status")

    /**
     * Shared by both string properties, agentId and agentQueueName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "agentId")

    /**
     * Resolved when this adapter is built, so the Moshi instance must be able to supply an
     * OffsetDateTime adapter at that point; it serves all three timestamps.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "callStartedAt",
        )

    /**
     * Uses the boxed Int type, so a JSON null becomes a null callFinishedCode instead of failing
     * as a primitive int would.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "callFinishedCode")

    @Volatile
    private var constructorRef: Constructor<Content.Calls.Call>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Content.Calls.Call"})"

    override fun fromJson(reader: JsonReader): Content.Calls.Call {
        var status: CallStatus? = null
        var agentId: String? = null
        var callStartedAt: OffsetDateTime? = null
        var callEstablishedAt: OffsetDateTime? = null
        var callFinishedAt: OffsetDateTime? = null
        var callFinishedCode: Int? = null
        var agentQueueName: String? = null
        // Starts with every bit set; bit n is cleared when the key at index n of options is read,
        // so any bits still set mark absent keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }

                1 -> {
                    agentId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }

                2 -> {
                    callStartedAt = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }

                3 -> {
                    callEstablishedAt = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }

                4 -> {
                    callFinishedAt = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }

                5 -> {
                    callFinishedCode = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }

                6 -> {
                    agentQueueName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }

                -1 -> {
                    // Unknown keys are dropped, name and value together, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present.
        // Example: a body holding only status and agentId leaves mask0 at 0xfffffffc, so this test
        // fails and the defaults constructor fills the other five properties.
        if (mask0 == 0xffffff80.toInt()) {
            return Content.Calls.Call(
                status = status,
                agentId = agentId,
                callStartedAt = callStartedAt,
                callEstablishedAt = callEstablishedAt,
                callFinishedAt = callFinishedAt,
                callFinishedCode = callFinishedCode,
                agentQueueName = agentQueueName,
            )
        }
        // The signature is the seven property types, then the int mask, then the marker Kotlin
        // adds to its synthetic defaults constructor; it is looked up once and kept in the
        // volatile field.
        val localConstructor: Constructor<Content.Calls.Call> =
            this.constructorRef ?: Content.Calls.Call::class.java.getDeclaredConstructor(
                CallStatus::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // null fills the marker slot; only the mask decides which parameters take their defaults.
        return localConstructor.newInstance(
            status,
            agentId,
            callStartedAt,
            callEstablishedAt,
            callFinishedAt,
            callFinishedCode,
            agentQueueName,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Content.Calls.Call?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when it is null; whether a null name/value pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("agentId")
        stringAdapter.toJson(writer, value.agentId)
        writer.name("callStartedAt")
        offsetDateTimeAdapter.toJson(writer, value.callStartedAt)
        writer.name("callEstablishedAt")
        offsetDateTimeAdapter.toJson(writer, value.callEstablishedAt)
        writer.name("callFinishedAt")
        offsetDateTimeAdapter.toJson(writer, value.callFinishedAt)
        writer.name("callFinishedCode")
        integerAdapter.toJson(writer, value.callFinishedCode)
        writer.name("agentQueueName")
        stringAdapter.toJson(writer, value.agentQueueName)
        writer.endObject()
    }
}
