/*
 * Converts CustomContextCardConversationParameters to and from a JSON object with nine optional
 * keys, all read and written through three shared delegate adapters. fromJson collects each value
 * in a local variable and clears one bit of a mask per key it finds. If all nine keys appeared it
 * calls the constructor directly. Otherwise it passes the mask to the Kotlin default-arguments
 * constructor, which it looks up by reflection once and caches. toJson writes the same nine keys
 * in a fixed order.
 */
package com.brarotro.conversations.sdk.models.contextcards

import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomContextCardConversationParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomContextCardConversationParameters>() {
    /**
     * Index order here must match the selectName branches in fromJson: "conversationId" is 0 and
     * "queueId" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
            "customerId", "customerDisplayName", "priority", "channel", "agentId", "agentNumber",
            "customerNumber", "queueId")

    /**
     * This one adapter reads and writes all seven string properties, not only conversationId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "conversationId")

    private val nullablePriorityAdapter: JsonAdapter<Priority?> = moshi.adapter(Priority::class.java,
            emptySet(), "priority")

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
            moshi.adapter(MessageChannel::class.java, emptySet(), "channel")

    @Volatile
    private var constructorRef: Constructor<CustomContextCardConversationParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomContextCardConversationParameters)"

    override fun fromJson(reader: JsonReader): CustomContextCardConversationParameters {
        var conversationId: String? = null
        var customerId: String? = null
        var customerDisplayName: String? = null
        var priority: Priority? = null
        var channel: MessageChannel? = null
        var agentId: String? = null
        var agentNumber: String? = null
        var customerNumber: String? = null
        var queueId: String? = null
        // Starts with every bit set; key i clears bit i. For example,
        // {"conversationId":"c","queueId":"q"} leaves -1 & ~0x01 & ~0x100 = 0xfffffefe, so bits 1
        // to 7 stay set and those seven parameters get their declared defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are dropped together with their values, so unknown keys
                    // never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default. A repeated key overwrites the earlier value.
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x01.inv())
                }
                1 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x02.inv())
                }
                2 -> {
                    customerDisplayName = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x04.inv())
                }
                3 -> {
                    priority = nullablePriorityAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x08.inv())
                }
                4 -> {
                    channel = nullableMessageChannelAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x10.inv())
                }
                5 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x20.inv())
                }
                6 -> {
                    agentNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x40.inv())
                }
                7 -> {
                    customerNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x80.inv())
                }
                8 -> {
                    queueId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x100.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, the state reached only when all nine keys
        // were read.
        if (mask0 == 0xfffffe00.toInt()) {
            // Every property was present, so the primary constructor can be used directly
            return CustomContextCardConversationParameters(
                   conversationId = conversationId,
                   customerId = customerId,
                   customerDisplayName = customerDisplayName,
                   priority = priority,
                   channel = channel,
                   agentId = agentId,
                   agentNumber = agentNumber,
                   customerNumber = customerNumber,
                   queueId = queueId)
        }

        // Reflection constructor expects all parameters
        val localConstructor: Constructor<CustomContextCardConversationParameters> =
                this.constructorRef ?:
                CustomContextCardConversationParameters::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Priority::class.java,
                        MessageChannel::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the constructor-marker slot, and mask0 tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(conversationId, customerId, customerDisplayName,
                priority, channel, agentId, agentNumber, customerNumber, queueId, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: CustomContextCardConversationParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the delegates; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value.conversationId)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("customerDisplayName")
        nullableStringAdapter.toJson(writer, value.customerDisplayName)
        writer.name("priority")
        nullablePriorityAdapter.toJson(writer, value.priority)
        writer.name("channel")
        nullableMessageChannelAdapter.toJson(writer, value.channel)
        writer.name("agentId")
        nullableStringAdapter.toJson(writer, value.agentId)
        writer.name("agentNumber")
        nullableStringAdapter.toJson(writer, value.agentNumber)
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value.customerNumber)
        writer.name("queueId")
        nullableStringAdapter.toJson(writer, value.queueId)
        writer.endObject()
    }
}
