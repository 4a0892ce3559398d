/*
 * Reads and writes CallsInboundContent.Call as a JSON object with seven optional keys. fromJson
 * matches each key against options, decodes its value with one of three shared per-type adapters,
 * and clears a bit in mask0 for each key it sees; unknown keys are skipped. If every key was
 * present, it calls the primary constructor directly. Otherwise it reflects on Kotlin's defaults
 * constructor, cached in constructorRef, and passes it the mask.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [CallsInboundContent.Call].
 */
class CallsInboundContent_CallJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallsInboundContent.Call>() {

    /**
     * Looked up on the first object with a missing key and reused after that. Volatile makes a
     * stored reference visible to other threads; a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CallsInboundContent.Call>? = null

    /**
     * The position of each name here is the index selectName returns in fromJson, and that index
     * also picks mask bit 1 shl index, so this order, the when branches and the bit values must
     * stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "agentId",
        "callStartedAt",
        "callEstablishedAt",
        "callFinishedAt",
        "callFinishedCode",
        "agentQueueName",
    )

    private val statusAdapter: JsonAdapter<CallStatus?> =
        moshi.adapter(CallStatus::class.java, emptySet(), "status")

    /**
     * One adapter serves all five String properties; the name argument only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "agentId")

    /**
     * javaObjectType asks for java.lang.Integer, so a JSON null can be held, which a primitive int
     * adapter could not return.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "callFinishedCode")

    override fun fromJson(reader: JsonReader): CallsInboundContent.Call {
        reader.beginObject()
        // Each bit still set marks a property missing from the JSON, left to its default value.
        var mask0 = -1
        var status: CallStatus? = null
        var agentId: String? = null
        var callStartedAt: String? = null
        var callEstablishedAt: String? = null
        var callFinishedAt: String? = null
        var callFinishedCode: Int? = null
        var agentQueueName: String? = null
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An explicit JSON null still clears
            // the bit, so the key counts as present and is stored as null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    callStartedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    callEstablishedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    callFinishedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    callFinishedCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    agentQueueName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                else -> {
                    // Ignored.
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 gives -1 and 0x7F.inv(), which is -128, so this branch
        // means every key was read.
        if (mask0 == -128) {
            return CallsInboundContent.Call(
                status,
                agentId,
                callStartedAt,
                callEstablishedAt,
                callFinishedAt,
                callFinishedCode,
                agentQueueName,
            )
        }
        // Some properties were missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<CallsInboundContent.Call> = this.constructorRef
            ?: CallsInboundContent.Call::class.java.getDeclaredConstructor(
                CallStatus::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
        // Example: if only status and agentId were present, mask0 = -1 and 3.inv() = -4. Bits 2 to
        // 6 stay set, so the five later parameters take their declared default, null. The trailing
        // null fills the DefaultConstructorMarker slot.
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

    override fun toJson(writer: JsonWriter, value: CallsInboundContent.Call?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, even for null values; whether a null property shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("agentId")
        nullableStringAdapter.toJson(writer, value.agentId)

        writer.name("callStartedAt")
        nullableStringAdapter.toJson(writer, value.callStartedAt)

        writer.name("callEstablishedAt")
        nullableStringAdapter.toJson(writer, value.callEstablishedAt)

        writer.name("callFinishedAt")
        nullableStringAdapter.toJson(writer, value.callFinishedAt)

        writer.name("callFinishedCode")
        nullableIntAdapter.toJson(writer, value.callFinishedCode)

        writer.name("agentQueueName")
        nullableStringAdapter.toJson(writer, value.agentQueueName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallsInboundContent.Call)"
}
