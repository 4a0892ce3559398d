/*
 * Converts ActiveConversationEventPayloadJson to and from JSON objects with Moshi. Reading goes
 * through the object key by key. It matches each name against options by position and hands the
 * value to one of three shared nullable adapters. Each property it sees clears one bit of mask_0.
 * When every property was seen, the primary constructor is called directly. Otherwise a reflective
 * default-argument constructor, looked up once and cached in constructorRef, receives the mask so
 * that absent properties get their declared defaults. Writing emits all 28 properties in the same
 * order as options.
 */
package com.brarotro.conversations.sdk.internal.graphql.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi is used only while the adapter is built, to create the three value adapters. The only
 * state kept between calls is the cached constructor.
 */
internal class ActiveConversationEventPayloadJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveConversationEventPayloadJson>() {
    /**
     * The reader must be at an object, because beginObject fails on any other token, so a JSON
     * null here is not turned into a null result. If a key appears twice it is read again, and the
     * last value wins.
     */
    public override fun fromJson(reader: JsonReader): ActiveConversationEventPayloadJson? {
        reader.beginObject()
        // Every local starts null, so a property sent as an explicit JSON null and a property that
        // is absent both hold null here. Only mask_0 tells them apart.
        var id: String? = null
        var status: Int? = null
        var unreadCount: Int? = null
        var unseenMessageCount: Int? = null
        var previewType: Int? = null
        var previewContent: String? = null
        var slaPausedAt: String? = null
        var slaMinBreachTime: String? = null
        var slaIsNextReplyOnHold: Boolean? = null
        var slaNextReplyBreachTime: String? = null
        var slaFirstResponseBreachTime: String? = null
        var slaTotalResolutionBreachTime: String? = null
        var callbackStatus: Int? = null
        var channel: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var agentId: String? = null
        var topic: String? = null
        var isMultichannel: Boolean? = null
        var customerId: String? = null
        var customerDisplayName: String? = null
        var displayName: String? = null
        var customerIdentitySourceId: String? = null
        var authorAgentId: String? = null
        var authorType: Int? = null
        var hasMessageFailed: Boolean? = null
        var lastHumanMessageCreatedAt: String? = null
        var lastCustomerMessageCreatedAt: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask_0 = 0xffffffff.toInt()
        // Keys may arrive in any order. selectName returns the position of the name in options, so
        // case N must match the Nth entry there and the Nth bit of the mask.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Bit 0 belongs to id, and each later case clears the next bit up. Case 27,
                    // for example, clears bit 27 with 0xf7ffffff.
                    mask_0 = mask_0 and 0xfffffffe.toInt()
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    mask_0 = mask_0 and 0xfffffffd.toInt()
                    status = integerAdapter.fromJson(reader)
                }
                2 -> {
                    mask_0 = mask_0 and 0xfffffffb.toInt()
                    // The JSON key for this case is count, the third entry in options, while the
                    // property is unreadCount.
                    unreadCount = integerAdapter.fromJson(reader)
                }
                3 -> {
                    mask_0 = mask_0 and 0xfffffff7.toInt()
                    unseenMessageCount = integerAdapter.fromJson(reader)
                }
                4 -> {
                    mask_0 = mask_0 and 0xffffffef.toInt()
                    previewType = integerAdapter.fromJson(reader)
                }
                5 -> {
                    mask_0 = mask_0 and 0xffffffdf.toInt()
                    previewContent = stringAdapter.fromJson(reader)
                }
                6 -> {
                    mask_0 = mask_0 and 0xffffffbf.toInt()
                    slaPausedAt = stringAdapter.fromJson(reader)
                }
                7 -> {
                    mask_0 = mask_0 and 0xffffff7f.toInt()
                    slaMinBreachTime = stringAdapter.fromJson(reader)
                }
                8 -> {
                    mask_0 = mask_0 and 0xfffffeff.toInt()
                    // This is the first of only three Boolean properties; the others are
                    // isMultichannel and hasMessageFailed.
                    slaIsNextReplyOnHold = booleanAdapter.fromJson(reader)
                }
                9 -> {
                    mask_0 = mask_0 and 0xfffffdff.toInt()
                    slaNextReplyBreachTime = stringAdapter.fromJson(reader)
                }
                10 -> {
                    mask_0 = mask_0 and 0xfffffbff.toInt()
                    slaFirstResponseBreachTime = stringAdapter.fromJson(reader)
                }
                11 -> {
                    mask_0 = mask_0 and 0xfffff7ff.toInt()
                    slaTotalResolutionBreachTime = stringAdapter.fromJson(reader)
                }
                12 -> {
                    mask_0 = mask_0 and 0xffffefff.toInt()
                    callbackStatus = integerAdapter.fromJson(reader)
                }
                13 -> {
                    mask_0 = mask_0 and 0xffffdfff.toInt()
                    channel = integerAdapter.fromJson(reader)
                }
                14 -> {
                    mask_0 = mask_0 and 0xffffbfff.toInt()
                    createdAt = stringAdapter.fromJson(reader)
                }
                15 -> {
                    mask_0 = mask_0 and 0xffff7fff.toInt()
                    updatedAt = stringAdapter.fromJson(reader)
                }
                16 -> {
                    mask_0 = mask_0 and 0xfffeffff.toInt()
                    agentId = stringAdapter.fromJson(reader)
                }
                17 -> {
                    mask_0 = mask_0 and 0xfffdffff.toInt()
                    topic = stringAdapter.fromJson(reader)
                }
                18 -> {
                    mask_0 = mask_0 and 0xfffbffff.toInt()
                    isMultichannel = booleanAdapter.fromJson(reader)
                }
                19 -> {
                    mask_0 = mask_0 and 0xfff7ffff.toInt()
                    customerId = stringAdapter.fromJson(reader)
                }
                20 -> {
                    mask_0 = mask_0 and 0xffefffff.toInt()
                    customerDisplayName = stringAdapter.fromJson(reader)
                }
                21 -> {
                    mask_0 = mask_0 and 0xffdfffff.toInt()
                    displayName = stringAdapter.fromJson(reader)
                }
                22 -> {
                    mask_0 = mask_0 and 0xffbfffff.toInt()
                    customerIdentitySourceId = stringAdapter.fromJson(reader)
                }
                23 -> {
                    mask_0 = mask_0 and 0xff7fffff.toInt()
                    authorAgentId = stringAdapter.fromJson(reader)
                }
                24 -> {
                    mask_0 = mask_0 and 0xfeffffff.toInt()
                    authorType = integerAdapter.fromJson(reader)
                }
                25 -> {
                    mask_0 = mask_0 and 0xfdffffff.toInt()
                    hasMessageFailed = booleanAdapter.fromJson(reader)
                }
                26 -> {
                    mask_0 = mask_0 and 0xfbffffff.toInt()
                    lastHumanMessageCreatedAt = stringAdapter.fromJson(reader)
                }
                27 -> {
                    mask_0 = mask_0 and 0xf7ffffff.toInt()
                    lastCustomerMessageCreatedAt = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // A name not found in options gives -1. Its name and its whole value, nested
                    // objects included, are skipped, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 27 are ever cleared, so when all 28 keys are present the mask ends as
        // 0xf0000000, with just the top four bits set. Example: if only id is missing, the mask is
        // 0xf0000001 and the else branch runs.
        if (mask_0 == 0xf0000000.toInt()) {
            // Explicit nulls read from JSON are passed on as they are, since their keys count as
            // present.
            return ActiveConversationEventPayloadJson(
                id = id,
                status = status,
                unreadCount = unreadCount,
                unseenMessageCount = unseenMessageCount,
                previewType = previewType,
                previewContent = previewContent,
                slaPausedAt = slaPausedAt,
                slaMinBreachTime = slaMinBreachTime,
                slaIsNextReplyOnHold = slaIsNextReplyOnHold,
                slaNextReplyBreachTime = slaNextReplyBreachTime,
                slaFirstResponseBreachTime = slaFirstResponseBreachTime,
                slaTotalResolutionBreachTime = slaTotalResolutionBreachTime,
                callbackStatus = callbackStatus,
                channel = channel,
                createdAt = createdAt,
                updatedAt = updatedAt,
                agentId = agentId,
                topic = topic,
                isMultichannel = isMultichannel,
                customerId = customerId,
                customerDisplayName = customerDisplayName,
                displayName = displayName,
                customerIdentitySourceId = customerIdentitySourceId,
                authorAgentId = authorAgentId,
                authorType = authorType,
                hasMessageFailed = hasMessageFailed,
                lastHumanMessageCreatedAt = lastHumanMessageCreatedAt,
                lastCustomerMessageCreatedAt = lastCustomerMessageCreatedAt,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<ActiveConversationEventPayloadJson> = this.constructorRef
                ?: ActiveConversationEventPayloadJson::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The cache means the reflective lookup runs once per adapter in the usual
                    // case. Concurrent first calls may each look it up and store an equivalent
                    // constructor.
                    this.constructorRef = it
                }
            // The constructor takes the 28 values, then the mask as a primitive int, then a null
            // marker. A set bit in the mask makes the constructor ignore the passed value and use
            // that property's default. Example: mask 0xf0000001 defaults id and keeps the other 27
            // values, nulls included.
            return localConstructor.newInstance(
                id,
                status,
                unreadCount,
                unseenMessageCount,
                previewType,
                previewContent,
                slaPausedAt,
                slaMinBreachTime,
                slaIsNextReplyOnHold,
                slaNextReplyBreachTime,
                slaFirstResponseBreachTime,
                slaTotalResolutionBreachTime,
                callbackStatus,
                channel,
                createdAt,
                updatedAt,
                agentId,
                topic,
                isMultichannel,
                customerId,
                customerDisplayName,
                displayName,
                customerIdentitySourceId,
                authorAgentId,
                authorType,
                hasMessageFailed,
                lastHumanMessageCreatedAt,
                lastCustomerMessageCreatedAt,
                mask_0,
                null,
            )
        }
    }

    /**
     * Writes a non-null value as one object. Every property name is written even when its value is
     * null, and the writer's serializeNulls setting decides whether such a null pair is emitted.
     */
    public override fun toJson(writer: JsonWriter, `value`: ActiveConversationEventPayloadJson?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)

        writer.name("status")
        integerAdapter.toJson(writer, `value`.status)

        // unreadCount is written under count, so that output read back by fromJson lands in the
        // same property.
        writer.name("count")
        integerAdapter.toJson(writer, `value`.unreadCount)

        writer.name("unseenMessageCount")
        integerAdapter.toJson(writer, `value`.unseenMessageCount)

        writer.name("preview_type")
        integerAdapter.toJson(writer, `value`.previewType)

        writer.name("preview_content")
        stringAdapter.toJson(writer, `value`.previewContent)

        writer.name("sla_paused_at")
        stringAdapter.toJson(writer, `value`.slaPausedAt)

        writer.name("sla_min_breach_time")
        stringAdapter.toJson(writer, `value`.slaMinBreachTime)

        writer.name("sla_is_next_reply_on_hold")
        booleanAdapter.toJson(writer, `value`.slaIsNextReplyOnHold)

        writer.name("sla_next_reply_breach_time")
        stringAdapter.toJson(writer, `value`.slaNextReplyBreachTime)

        writer.name("sla_first_response_breach_time")
        stringAdapter.toJson(writer, `value`.slaFirstResponseBreachTime)

        writer.name("sla_total_resolution_breach_time")
        stringAdapter.toJson(writer, `value`.slaTotalResolutionBreachTime)

        writer.name("callback_status")
        integerAdapter.toJson(writer, `value`.callbackStatus)

        writer.name("channel")
        integerAdapter.toJson(writer, `value`.channel)

        writer.name("created_at")
        stringAdapter.toJson(writer, `value`.createdAt)

        writer.name("updated_at")
        stringAdapter.toJson(writer, `value`.updatedAt)

        writer.name("agent_id")
        stringAdapter.toJson(writer, `value`.agentId)

        writer.name("topic")
        stringAdapter.toJson(writer, `value`.topic)

        writer.name("is_multichannel")
        booleanAdapter.toJson(writer, `value`.isMultichannel)

        writer.name("customer_id")
        stringAdapter.toJson(writer, `value`.customerId)

        writer.name("customer_display_name")
        stringAdapter.toJson(writer, `value`.customerDisplayName)

        writer.name("display_name")
        stringAdapter.toJson(writer, `value`.displayName)

        writer.name("customer_identity_source_id")
        stringAdapter.toJson(writer, `value`.customerIdentitySourceId)

        writer.name("author_agent_id")
        stringAdapter.toJson(writer, `value`.authorAgentId)

        writer.name("author_type")
        integerAdapter.toJson(writer, `value`.authorType)

        writer.name("has_message_failed")
        booleanAdapter.toJson(writer, `value`.hasMessageFailed)

        writer.name("last_human_message_created_at")
        stringAdapter.toJson(writer, `value`.lastHumanMessageCreatedAt)

        writer.name("last_customer_message_created_at")
        stringAdapter.toJson(writer, `value`.lastCustomerMessageCreatedAt)

        // No key outside the 28 listed is ever written, so anything skipped on reading is lost on
        // a round trip.
        writer.endObject()
    }

    /**
     * Positions here set the when-branch indices in fromJson and the mask bits. Inserting or
     * reordering a name means shifting both, and toJson must keep the same spellings.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "status",
            "count",
            "unseenMessageCount",
            "preview_type",
            "preview_content",
            "sla_paused_at",
            "sla_min_breach_time",
            "sla_is_next_reply_on_hold",
            "sla_next_reply_breach_time",
            "sla_first_response_breach_time",
            "sla_total_resolution_breach_time",
            "callback_status",
            "channel",
            "created_at",
            "updated_at",
            "agent_id",
            "topic",
            "is_multichannel",
            "customer_id",
            "customer_display_name",
            "display_name",
            "customer_identity_source_id",
            "author_agent_id",
            "author_type",
            "has_message_failed",
            "last_human_message_created_at",
            "last_customer_message_created_at",
        )

    /**
     * This one nullable adapter is shared by all 18 String properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Integer class lets the seven Int properties read and write JSON null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * The boxed Boolean class serves the three Boolean properties and allows JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "slaIsNextReplyOnHold")

    /**
     * Stays null until a read with at least one missing key, then holds the constructor found on
     * that read.
     */
    @Volatile
    private var constructorRef: Constructor<ActiveConversationEventPayloadJson>? = null

    /**
     * 56 is only the starting capacity of the builder; the text is the same at any length.
     */
    public override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("ActiveConversationEventPayloadJson").append(')')
        }
}
