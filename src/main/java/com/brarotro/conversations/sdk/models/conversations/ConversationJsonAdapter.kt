/*
 * Converts Conversation to and from a JSON object of thirteen optional fields: strings,
 * timestamps, a priority and a status. fromJson dispatches each recognised key by its index in
 * options to the matching nested adapter, and clears one bit per key seen in mask1. When every key
 * was present, it calls the normal constructor. Otherwise, it calls a reflective defaults
 * constructor, found once and cached in constructorRef, so that absent fields take their
 * constructor defaults. toJson writes every field back in the same fixed key order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

// @formatter:off
public class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {

    /**
     * selectName returns indexes 0 to 12 in this order. The when branches, the mask bit values
     * 2^index and the constructor argument order all depend on it, so a reorder must be made
     * everywhere at once.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "summary",
        "queueId",
        "createdAt",
        "agentId",
        "topic",
        "id",
        "priority",
        "status",
        "updatedAt",
        "closedAt",
        "pendingSince",
        "formId",
        "authorAgentId",
    )

    /**
     * This one adapter serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "summary")

    /**
     * Shared by the four timestamp fields.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val nullablePriorityAdapter: JsonAdapter<Priority?> =
        moshi.adapter(Priority::class.java, emptySet(), "priority")

    private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
        moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race only
     * causes a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(Conversation)")
    }

    override fun fromJson(reader: JsonReader): Conversation {
        @Suppress("VariableNaming")
        var `summary`: String? = null
        var queueId: String? = null
        var createdAt: OffsetDateTime? = null
        var agentId: String? = null
        var topic: String? = null
        var id: String? = null
        var priority: Priority? = null
        var status: ConversationStatus? = null
        var updatedAt: OffsetDateTime? = null
        var closedAt: OffsetDateTime? = null
        var pendingSince: OffsetDateTime? = null
        var formId: String? = null
        var authorAgentId: String? = null
        // Begins with all bits set; reading the key at index i clears bit 2^i, even when its value
        // is null.
        var mask1: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {

            @Suppress("VariableNaming")
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values; a key that appears twice
                    // keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    `summary` = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    queueId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    topic = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                5 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                6 -> {
                    priority = nullablePriorityAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                7 -> {
                    status = nullableConversationStatusAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }

                8 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                9 -> {
                    closedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }

                10 -> {
                    pendingSince = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }

                11 -> {
                    formId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }

                12 -> {
                    authorAgentId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }

            }
        }
        // Once the object closes, any key never seen still has its bit set in mask1.
        reader.endObject()

        var constructorRef: Constructor<Conversation>? = this.constructorRef
        // -8192 is -1 with the low 13 bits cleared, so only a fully populated object takes this
        // branch. If only id (bit 32) and status (bit 128) were sent, mask1 is -1 - 32 - 128 =
        // -161, and the defaults path is used instead.
        return if (mask1 == -8192) Conversation(
            `summary`,
            queueId,
            createdAt,
            agentId,
            topic,
            id,
            priority,
            status,
            updatedAt,
            closedAt,
            pendingSince,
            formId,
            authorAgentId,
        ) else {

            if (constructorRef == null) {
                // The parameter types mirror the fields' declared order, then an Int mask and the
                // marker. If Conversation's fields change order or type, this list must follow, or
                // getDeclaredConstructor throws NoSuchMethodException.
                constructorRef = Conversation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Priority::class.java,
                    ConversationStatus::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            // Unset fields are passed as null here, but their set bits in mask1 make the
            // constructor use its defaults instead.
            constructorRef.newInstance(
                `summary`,
                queueId,
                createdAt,
                agentId,
                topic,
                id,
                priority,
                status,
                updatedAt,
                closedAt,
                pendingSince,
                formId,
                authorAgentId,
                mask1,
                null,
            )
        }
    }

    /**
     * A null value is rejected, so only non-null conversations reach the writer.
     */
    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All thirteen keys are written in option order; whether a null field appears in the
        // output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("queueId")
        nullableStringAdapter.toJson(writer, value_.queueId)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("agentId")
        nullableStringAdapter.toJson(writer, value_.agentId)
        writer.name("topic")
        nullableStringAdapter.toJson(writer, value_.topic)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("priority")
        nullablePriorityAdapter.toJson(writer, value_.priority)
        writer.name("status")
        nullableConversationStatusAdapter.toJson(writer, value_.status)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("closedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.closedAt)
        writer.name("pendingSince")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.pendingSince)
        writer.name("formId")
        nullableStringAdapter.toJson(writer, value_.formId)
        writer.name("authorAgentId")
        nullableStringAdapter.toJson(writer, value_.authorAgentId)
        writer.endObject()
    }
}
