/*
 * Converts MyWorkConversation to and from JSON with Moshi, where each of the sixteen properties is
 * nullable and may be absent. fromJson reads keys in any order through the options table and
 * clears one bit of a mask for each known key it sees. It then calls the primary constructor
 * directly when all sixteen were seen; otherwise it uses the reflective constructor that takes a
 * defaults mask, so properties missing from the JSON get the class's default values. toJson writes
 * all sixteen names in a fixed order. The delegate adapters are built once at construction and
 * shared by all calls, and the reflective constructor is cached after its first lookup.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class MyWorkConversationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyWorkConversation>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson uses that index
     * for both its when branch and its mask bit. For example, "status" is index 4, so it clears
     * bit 4 with 0xffffffef. Reordering or inserting names means updating the branches and the
     * masks together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "topic",
            "customerName",
            "unseenMessageCount",
            "status",
            "channel",
            "callbackStatus",
            "slaBreachAt",
            "slaMetadata",
            "hasMessageFailed",
            "previewType",
            "previewContent",
            "conversationUpdatedAt",
            "lastHumanMessageCreatedAt",
            "lastCustomerMessageCreatedAt",
            "assignedAt",
        )

    /**
     * Shared by the five String properties (id, topic, customerName, slaMetadata, previewContent).
     * The third argument names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Uses the boxed Integer type to match the nullable Int? property and the boxed parameter in
     * the reflective constructor lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "unseenMessageCount",
        )

    private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
        moshi.adapter(
            ConversationStatus::class.java,
            emptySet(),
            "status",
        )

    private val nullableConversationChannelAdapter: JsonAdapter<ConversationChannel?> =
        moshi.adapter(
            ConversationChannel::class.java,
            emptySet(),
            "channel",
        )

    private val nullableConversationCallbackStatusAdapter: JsonAdapter<ConversationCallbackStatus?> =
        moshi.adapter(
            ConversationCallbackStatus::class.java,
            emptySet(),
            "callbackStatus",
        )

    /**
     * Shared by the five OffsetDateTime properties, from slaBreachAt through assignedAt.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "slaBreachAt",
        )

    /**
     * Boxed Boolean for the same reason as the Int adapter: the property is nullable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasMessageFailed",
        )

    private val nullableMessagePreviewTypeAdapter: JsonAdapter<MessagePreviewType?> =
        moshi.adapter(
            MessagePreviewType::class.java,
            emptySet(),
            "previewType",
        )

    /**
     * Filled lazily by the first fromJson call that needs defaults. Volatile makes a reference
     * written by one thread visible to the others. Two threads may both look the constructor up,
     * and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<MyWorkConversation>? = null

    /**
     * Collects each value into a local, then builds the object once the closing brace has been
     * read.
     */
    override fun fromJson(reader: JsonReader): MyWorkConversation {
        var id: String? = null
        var topic: String? = null
        var customerName: String? = null
        var unseenMessageCount: Int? = null
        var status: ConversationStatus? = null
        var channel: ConversationChannel? = null
        var callbackStatus: ConversationCallbackStatus? = null
        var slaBreachAt: OffsetDateTime? = null
        var slaMetadata: String? = null
        var hasMessageFailed: Boolean? = null
        var previewType: MessagePreviewType? = null
        var previewContent: String? = null
        var conversationUpdatedAt: OffsetDateTime? = null
        var lastHumanMessageCreatedAt: OffsetDateTime? = null
        var lastCustomerMessageCreatedAt: OffsetDateTime? = null
        var assignedAt: OffsetDateTime? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        // mask0 starts as -1, so all 32 bits are set, and only the low sixteen bits are ever
        // cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped, so
                    // extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit. It therefore counts as present
                    // and stores null instead of the class default. If a key appears twice, the
                    // later value wins.
                    id = nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n. Here 0xfffffffe clears bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    topic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    unseenMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    status = nullableConversationStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    channel = nullableConversationChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    callbackStatus = nullableConversationCallbackStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    slaBreachAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    slaMetadata = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    hasMessageFailed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    previewType = nullableMessagePreviewTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    previewContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    conversationUpdatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    lastHumanMessageCreatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    lastCustomerMessageCreatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    assignedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for the
        // caller.
        reader.endObject()

        // True only when all sixteen low bits were cleared, meaning every key was seen. If only
        // "assignedAt" is missing, bit 15 stays set, mask0 is 0xffff8000, and the else branch
        // runs.
        if (mask0 == 0xffff0000.toInt()) {
            return MyWorkConversation(
                id = id,
                topic = topic,
                customerName = customerName,
                unseenMessageCount = unseenMessageCount,
                status = status,
                channel = channel,
                callbackStatus = callbackStatus,
                slaBreachAt = slaBreachAt,
                slaMetadata = slaMetadata,
                hasMessageFailed = hasMessageFailed,
                previewType = previewType,
                previewContent = previewContent,
                conversationUpdatedAt = conversationUpdatedAt,
                lastHumanMessageCreatedAt = lastHumanMessageCreatedAt,
                lastCustomerMessageCreatedAt = lastCustomerMessageCreatedAt,
                assignedAt = assignedAt,
            )
        } else {
            // The parameter types must match the synthetic defaults constructor exactly: the
            // sixteen property types in declaration order, then an int mask, then the marker type.
            // Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<MyWorkConversation> =
                this.constructorRef ?: MyWorkConversation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    ConversationStatus::class.java,
                    ConversationChannel::class.java,
                    ConversationCallbackStatus::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    MessagePreviewType::class.java,
                    String::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Cached so that later calls skip the reflective lookup.
                    this.constructorRef = it
                }
            // Each set bit in mask0 tells the constructor to use the default for that parameter
            // and ignore the passed value. The final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                topic,
                customerName,
                unseenMessageCount,
                status,
                channel,
                callbackStatus,
                slaBreachAt,
                slaMetadata,
                hasMessageFailed,
                previewType,
                previewContent,
                conversationUpdatedAt,
                lastHumanMessageCreatedAt,
                lastCustomerMessageCreatedAt,
                assignedAt,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property even when it is null, so the output always has the same sixteen keys
     * in the order of options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: MyWorkConversation?,
    ) {
        // A null top-level value is rejected here; wrapping with nullSafe() handles it before this
        // method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("topic")
        nullableStringAdapter.toJson(writer, value_.topic)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("unseenMessageCount")
        nullableIntAdapter.toJson(writer, value_.unseenMessageCount)
        writer.name("status")
        nullableConversationStatusAdapter.toJson(writer, value_.status)
        writer.name("channel")
        nullableConversationChannelAdapter.toJson(writer, value_.channel)
        writer.name("callbackStatus")
        nullableConversationCallbackStatusAdapter.toJson(writer, value_.callbackStatus)
        writer.name("slaBreachAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.slaBreachAt)
        writer.name("slaMetadata")
        nullableStringAdapter.toJson(writer, value_.slaMetadata)
        writer.name("hasMessageFailed")
        nullableBooleanAdapter.toJson(writer, value_.hasMessageFailed)
        writer.name("previewType")
        nullableMessagePreviewTypeAdapter.toJson(writer, value_.previewType)
        writer.name("previewContent")
        nullableStringAdapter.toJson(writer, value_.previewContent)
        writer.name("conversationUpdatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.conversationUpdatedAt)
        writer.name("lastHumanMessageCreatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastHumanMessageCreatedAt)
        writer.name("lastCustomerMessageCreatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastCustomerMessageCreatedAt)
        writer.name("assignedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.assignedAt)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type, for debugging output.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("MyWorkConversation").append(')')
        }
}
