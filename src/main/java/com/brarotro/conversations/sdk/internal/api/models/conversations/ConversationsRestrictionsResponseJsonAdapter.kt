/*
 * Converts ConversationsRestrictionsResponse to and from a JSON object with the keys channel,
 * sender and destinationRestrictions. Each value goes through its own Moshi adapter, built once
 * when this adapter is constructed. While reading, fromJson records in a bit mask which keys it
 * saw. It then builds the result either with the primary constructor or with a cached,
 * reflectively found default-argument constructor that receives that mask. toJson writes the same
 * three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.internal.api.models.agent.AgentStrings
import com.brarotro.conversations.sdk.internal.api.models.agent.MoshiAdapters
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationsRestrictionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationsRestrictionsResponse>() {
    /**
     * Key order fixes the indices selectName returns: 0 is channel, 1 is sender and 2 is
     * destinationRestrictions, so reordering these keys without changing the when branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "sender", "destinationRestrictions")

    private val channelAdapter: JsonAdapter<MessageChannel?> = MoshiAdapters.createAdapter(
        moshi, MessageChannel::class.java, "channel", "adapter(...)"
    )

    private val senderAdapter: JsonAdapter<String?> = MoshiAdapters.createAdapter(
        moshi, String::class.java, "sender", "adapter(...)"
    )

    /**
     * Builds the parameterized type List<DestinationRestriction> so Moshi can supply an
     * element-aware adapter; emptySet() means no qualifier annotations, and the last argument
     * names the field.
     */
    private val destinationRestrictionsAdapter: JsonAdapter<List<DestinationRestriction>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DestinationRestriction::class.java), emptySet(), "destinationRestrictions")

    // Cached constructor taking the default-value mask, used when some fields are absent
    @Volatile
    private var constructor: Constructor<ConversationsRestrictionsResponse>? = null

    public override fun toString(): String = AgentStrings.buildStringWithCapacity(55,
        "GeneratedJsonAdapter(ConversationsRestrictionsResponse)", "toString(...)")

    public override fun fromJson(reader: JsonReader): ConversationsRestrictionsResponse {
        // Starts with every bit set; each key read clears its own bit, so a bit still set after
        // the loop means that key never appeared.
        var _mask_bit = -1
        var channel: MessageChannel? = null
        var sender: String? = null
        var destinationRestrictions: List<DestinationRestriction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have their name and value consumed, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channel = channelAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    _mask_bit = _mask_bit and (0b1).inv()
                }
                1 -> {
                    sender = senderAdapter.fromJson(reader)
                    _mask_bit = _mask_bit and (0b10).inv()
                }
                2 -> {
                    destinationRestrictions = destinationRestrictionsAdapter.fromJson(reader)
                    _mask_bit = _mask_bit and (0b100).inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // All three keys leave only bits 0 to 2 cleared, which is -8, and the primary constructor
        // is called. With only sender present the mask is -3; bits 0 and 2 stay set, so the
        // default-argument constructor fills channel and destinationRestrictions from their
        // declared defaults.
        return if (_mask_bit == 0b11111111111111111111111111111000.toInt()) {
            ConversationsRestrictionsResponse(channel, sender, destinationRestrictions)
        } else {
            // The constructor is looked up once and then cached. Two threads racing on the first
            // call may each look it up, which only repeats the lookup. Arguments follow parameter
            // order, followed by the mask and null for the marker parameter.
            @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
            (this.constructor ?:
            ConversationsRestrictionsResponse::class.java.getDeclaredConstructor(MessageChannel::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructor = it
            }).newInstance(channel, sender, destinationRestrictions, _mask_bit, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConversationsRestrictionsResponse?
            ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even when a field is null; whether such a pair appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("channel")

        channelAdapter.toJson(writer, value_.channel)

        writer.name("sender")

        senderAdapter.toJson(writer, value_.sender)

        writer.name("destinationRestrictions")

        destinationRestrictionsAdapter.toJson(writer, value_.destinationRestrictions)

        writer.endObject()
    }
}
