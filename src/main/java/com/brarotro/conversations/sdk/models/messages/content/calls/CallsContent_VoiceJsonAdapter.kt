/*
 * Converts a CallsContent.Voice to and from a JSON object with Moshi. Each of the seven properties
 * goes through a child adapter for its type, and those adapters are looked up once in the
 * constructor. fromJson reads the keys and clears one bit of a mask for each key it sees. The mask
 * then chooses between the plain constructor and Kotlin's default-arguments constructor, which is
 * found by reflection and cached in constructorRef. toJson writes the same seven names in the same
 * order.
 */
package com.brarotro.conversations.sdk.models.messages.content.calls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class CallsContent_VoiceJsonAdapter(moshi: Moshi) : JsonAdapter<CallsContent.Voice>() {
    /**
     * selectName returns an index into this list, or -1 for any other key, so the order here must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "agentId", "callStartedAt", "callEstablishedAt", "callFinishedAt", "callFinishedCode", "agentQueueName")

    private val nullableCallStatusAdapter: JsonAdapter<CallStatus?> = moshi.adapter(CallStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "agentId")

    /**
     * All three timestamps share this adapter. Moshi has no built-in OffsetDateTime adapter, so
     * the Moshi passed in needs one registered, or building this adapter fails.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "callStartedAt")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as a null
     * code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "callFinishedCode")

    @Volatile
    private var constructorRef: Constructor<CallsContent.Voice>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CallsContent.Voice)"

    override fun fromJson(reader: JsonReader): CallsContent.Voice {
        var status: CallStatus? = null
        var agentId: String? = null
        var callStartedAt: OffsetDateTime? = null
        var callEstablishedAt: OffsetDateTime? = null
        var callFinishedAt: OffsetDateTime? = null
        var callFinishedCode: Int? = null
        var agentQueueName: String? = null
        // Starts with all bits set, and each key read clears its own bit, 0 to 6, even when its
        // value is JSON null. A repeated key overwrites the earlier value and clears the same bit
        // again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, nested ones included,
                    // so the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = this.nullableCallStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    agentId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    callStartedAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    callEstablishedAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    callFinishedAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    callFinishedCode = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    agentQueueName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven fields present: call the primary constructor directly
        if (mask0 == -128) {
            return CallsContent.Voice(status, agentId, callStartedAt, callEstablishedAt, callFinishedAt, callFinishedCode, agentQueueName)
        } else {
            // A key that never appeared leaves its bit set, which tells the default-arguments
            // constructor to use that parameter's declared default. Example: JSON with only status
            // and agentId gives mask0 = -1 & ~1 & ~2 = -4, so the last five parameters take their
            // defaults. The trailing Int is that mask, and the marker argument is passed as null.
            val localConstructor = this.constructorRef ?: CallsContent.Voice::class.java.getDeclaredConstructor(CallStatus::class.java, String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(status, agentId, callStartedAt, callEstablishedAt, callFinishedAt, callFinishedCode, agentQueueName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallsContent.Voice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties come out as JSON null, or are dropped together with their name,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        this.nullableCallStatusAdapter.toJson(writer, value_.status)
        writer.name("agentId")
        this.nullableStringAdapter.toJson(writer, value_.agentId)
        writer.name("callStartedAt")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.callStartedAt)
        writer.name("callEstablishedAt")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.callEstablishedAt)
        writer.name("callFinishedAt")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.callFinishedAt)
        writer.name("callFinishedCode")
        this.nullableIntAdapter.toJson(writer, value_.callFinishedCode)
        writer.name("agentQueueName")
        this.nullableStringAdapter.toJson(writer, value_.agentQueueName)
        writer.endObject()
    }
}
