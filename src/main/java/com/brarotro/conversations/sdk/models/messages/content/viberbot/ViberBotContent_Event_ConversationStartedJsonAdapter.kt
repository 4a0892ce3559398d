/*
 * Reads and writes ViberBotContent.Event.ConversationStarted as a JSON object with eventContent,
 * keyboard and fromDetails keys, delegating each value to an adapter obtained from Moshi. While
 * reading, fromJson clears one bit of mask0 per key it sees. Afterwards that mask decides between
 * the direct constructor and the cached reflective defaults constructor, which fills in any
 * missing properties. toJson writes the three keys back in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentConversationStarted
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotContent_Event_ConversationStartedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotContent.Event.ConversationStarted>() {

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Event.ConversationStarted").append(')')
    }

    /**
     * The indices 0, 1 and 2 returned by selectName follow this order, and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventContent",
        "keyboard",
        "fromDetails")

    /**
     * Decoding of the event payload is fully delegated to whatever adapter Moshi supplies for this
     * type.
     */
    private val nullableViberBotEventContentConversationStartedAdapter:
            JsonAdapter<ViberBotEventContentConversationStarted?> =
                moshi.adapter(ViberBotEventContentConversationStarted::class.java, emptySet(),
                "eventContent")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter:
            JsonAdapter<ViberBotSenderDisplayInfo?> =
                moshi.adapter(ViberBotSenderDisplayInfo::class.java, emptySet(), "fromDetails")

    /**
     * Stays null until the first input with a missing key; it is then filled once and reused.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Event.ConversationStarted>? = null

    override fun fromJson(reader: JsonReader): ViberBotContent.Event.ConversationStarted {
        var eventContent: ViberBotEventContentConversationStarted? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // -1 has every bit set, so each bit starts as "absent" until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventContent =
                        nullableViberBotEventContentConversationStartedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three low bits clear means every key appeared. For input holding eventContent and
        // fromDetails but no keyboard, mask0 is 0xfffffffa, and keyboard gets its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            ViberBotContent.Event.ConversationStarted(
                eventContent = eventContent,
                keyboard = keyboard,
                fromDetails = fromDetails
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: run {
                // If the class has no constructor with this signature, the lookup throws, but only
                // when some key is missing, since the direct path never reaches it.
                val localConstructorRef =
                    ViberBotContent.Event.ConversationStarted::class.java.getDeclaredConstructor(
                    ViberBotEventContentConversationStarted::class.java,
                    ViberBotKeyboard::class.java, ViberBotSenderDisplayInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Storing the lookup lets later calls skip reflection.
                this.constructorRef = localConstructorRef
                localConstructorRef
            }).newInstance(
                eventContent,
                keyboard,
                fromDetails,
                mask0,
                null
            )
        }
    }

    /**
     * A null property still gets its name written; whether it shows up in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Event.ConversationStarted?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventContent")
        nullableViberBotEventContentConversationStartedAdapter.toJson(writer, value_.eventContent)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
