/*
 * Maps ViberBotContent.Event.Unsubscribed to and from a JSON object keyed eventContent, keyboard
 * and fromDetails. Each value goes through a nested adapter fetched from Moshi once, at
 * construction. Reading tracks the keys present in a bit mask and picks the direct constructor
 * when all three were seen. Otherwise it uses a lazily cached constructor that also takes the
 * mask, so missing arguments use the class's defaults. Writing always emits the same three names
 * in the same order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentUnsubscribed
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_Event_UnsubscribedJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotContent.Event.Unsubscribed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventContent",
        "keyboard", "fromDetails")

    private val nullableViberBotEventContentUnsubscribedAdapter:
            JsonAdapter<ViberBotEventContentUnsubscribed?> =
        moshi.adapter<ViberBotEventContentUnsubscribed?>(
            ViberBotEventContentUnsubscribed::class.java, emptySet(), "eventContent")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter<ViberBotKeyboard?>(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter:
            JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter<ViberBotSenderDisplayInfo?>(ViberBotSenderDisplayInfo::class.java,
            emptySet(), "fromDetails")

    /**
     * Filled on the first read that lacks a key and reused afterwards. Volatile makes the stored
     * reference visible across threads, and concurrent first reads at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Event.Unsubscribed>? = null

    /**
     * Capacity 56 equals the string's length: 21 for the prefix, 34 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("ViberBotContent.Event.Unsubscribed")
            append(')') }

    override fun fromJson(reader: JsonReader): ViberBotContent.Event.Unsubscribed {
        var eventContent: ViberBotEventContentUnsubscribed? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one. Its mask bit is
            // already cleared, so the second read changes nothing else.
            when (reader.selectName(options)) {
                0 -> {
                    eventContent = nullableViberBotEventContentUnsubscribedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values instead of causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff8.toInt()) {
            return ViberBotContent.Event.Unsubscribed(eventContent, keyboard, fromDetails)
        } else {
            val constructorRef =
                this.constructorRef ?: ViberBotContent.Event.Unsubscribed::class.java.getDeclaredConstructor(ViberBotEventContentUnsubscribed::class.java, ViberBotKeyboard::class.java, ViberBotSenderDisplayInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(eventContent, keyboard, fromDetails, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Event.Unsubscribed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventContent")
        nullableViberBotEventContentUnsubscribedAdapter.toJson(writer, value_.eventContent)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
