/*
 * Converts ConversationEventMetadata to and from a JSON object with Moshi, mapping each of
 * fourteen JSON names to one constructor parameter or property. fromJson reads names in any order
 * and skips unknown ones. It records which names appeared as cleared bits in an integer mask. If
 * every name appeared it calls the primary constructor; otherwise it looks up the defaults
 * constructor by reflection once, caches it in constructorRef, and passes it the mask. toJson
 * writes all fourteen names back using the same per-type adapters.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ConversationEventMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationEventMetadata>() {
    /**
     * Cached defaults constructor. If two threads race, both look it up and store an equivalent
     * value, and volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationEventMetadata>? = null

    /**
     * selectName returns a position in this list, so the order here must match the when branches 0
     * to 13 and the mask bit each branch clears.
     */
    private val options = JsonReader.Options.of(
        "agentId",
        "transferredFromAgentId",
        "isGuestCall",
        "startedAt",
        "establishedAt",
        "finishedAt",
        "agentNumber",
        "customerNumber",
        "finishCode",
        "queue",
        "isClick2Call",
        "clientType",
        "contentType",
        "direction",
    )

    /**
     * Each adapter is shared by every field of its type; the field name passed here is only the
     * one given at creation.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "agentId")
    /**
     * The boxed class is requested because these properties are nullable Booleans rather than
     * primitives.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGuestCall")
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startedAt")
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "finishCode")

    override fun toString(): String = "GeneratedJsonAdapter(ConversationEventMetadata)"

    /**
     * Example: {"agentId":"a","queue":null} clears bits 0 and 9, so mask0 = -1 and -2 and -513 =
     * -514. That is not -16384, so the other twelve properties take their Kotlin defaults through
     * the reflective constructor.
     */
    override fun fromJson(reader: JsonReader): ConversationEventMetadata {
        reader.beginObject()
        // Each bit that is still set marks a field absent from the JSON, so its default value applies
        var mask0 = -1
        var agentId: String? = null
        var transferredFromAgentId: String? = null
        var isGuestCall: Boolean? = null
        var startedAt: OffsetDateTime? = null
        var establishedAt: OffsetDateTime? = null
        var finishedAt: OffsetDateTime? = null
        var agentNumber: String? = null
        var customerNumber: String? = null
        var finishCode: Int? = null
        var queue: String? = null
        var isClick2Call: Boolean? = null
        var clientType: Int? = null
        var contentType: Int? = null
        var direction: Int? = null
        // A name that appears twice is read twice, so the later value overwrites the earlier one;
        // clearing the same bit again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    // Branch i clears bit i with and ~(1 shl i); here ~1 = -2.
                    mask0 = mask0 and -2
                }
                1 -> {
                    transferredFromAgentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    isGuestCall = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of taking its default.
                    startedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    establishedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    finishedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    agentNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    customerNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    finishCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    queue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    isClick2Call = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    clientType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    contentType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    direction = nullableIntAdapter.fromJson(reader)
                    // ~8192 = -8193 clears bit 13, the last of the fourteen fields.
                    mask0 = mask0 and -8193
                }
                -1 -> {
                    // Unknown names return -1; both the name and its whole value, including nested
                    // objects or arrays, are consumed so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any construction, so the reader is positioned after
        // this object even when construction fails.
        reader.endObject()
        // -16384 is -1 with its low fourteen bits cleared, which happens only when every listed
        // name was read at least once.
        if (mask0 == -16384) {
            return ConversationEventMetadata(
                agentId = agentId,
                transferredFromAgentId = transferredFromAgentId,
                isGuestCall = isGuestCall,
                startedAt = startedAt,
                establishedAt = establishedAt,
                finishedAt = finishedAt,
                agentNumber = agentNumber,
                customerNumber = customerNumber,
                finishCode = finishCode,
                queue = queue,
                isClickToCall = isClick2Call,
                clientTypeInt = clientType,
                contentTypeInt = contentType,
                directionInt = direction
            )
        }
        // Some fields were absent: go through the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: ConversationEventMetadata::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The Int primitive parameter receives mask0, where each still-set bit tells the
        // constructor to use the default for that position, and the trailing null fills the marker
        // parameter. Argument order must match the parameter list of the lookup above.
        return localConstructor.newInstance(
            agentId,
            transferredFromAgentId,
            isGuestCall,
            startedAt,
            establishedAt,
            finishedAt,
            agentNumber,
            customerNumber,
            finishCode,
            queue,
            isClick2Call,
            clientType,
            contentType,
            direction,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected here; callers that need to write null must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ConversationEventMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, so output read back by fromJson clears
        // all fourteen bits and takes the primary-constructor path.
        writer.beginObject()
        writer.name("agentId")
        nullableStringAdapter.toJson(writer, value.agentId)
        writer.name("transferredFromAgentId")
        nullableStringAdapter.toJson(writer, value.transferredFromAgentId)
        writer.name("isGuestCall")
        nullableBooleanAdapter.toJson(writer, value.isGuestCall)
        writer.name("startedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("establishedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value.establishedAt)
        writer.name("finishedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value.finishedAt)
        writer.name("agentNumber")
        nullableStringAdapter.toJson(writer, value.agentNumber)
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value.customerNumber)
        writer.name("finishCode")
        nullableIntAdapter.toJson(writer, value.finishCode)
        writer.name("queue")
        nullableStringAdapter.toJson(writer, value.queue)
        writer.name("isClick2Call")
        // The property isClickToCall is written under the JSON name isClick2Call so it matches
        // option 10 on reading.
        nullableBooleanAdapter.toJson(writer, value.isClickToCall)
        writer.name("clientType")
        // The clientTypeInt, contentTypeInt and directionInt properties are written under the
        // shorter names clientType, contentType and direction that fromJson reads.
        nullableIntAdapter.toJson(writer, value.clientTypeInt)
        writer.name("contentType")
        nullableIntAdapter.toJson(writer, value.contentTypeInt)
        writer.name("direction")
        nullableIntAdapter.toJson(writer, value.directionInt)
        writer.endObject()
    }
}
