/*
 * Reads and writes ViberBotContent.Event.Subscribed as a JSON object with the keys eventContent,
 * keyboard and fromDetails. Each value is handed to a nested adapter that the Moshi instance
 * supplies when this adapter is built. fromJson collects the values along with a bit mask of which
 * keys appeared. If all three appeared it calls the plain constructor; otherwise it uses a cached
 * reflective constructor so the class's own defaults fill the missing ones. toJson writes the
 * three keys back in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentSubscribed
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_Event_SubscribedJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotContent.Event.Subscribed>() {
    /**
     * Positions here are what selectName returns, so this order must match the when branches in
     * fromJson: index 0 is eventContent, 1 is keyboard and 2 is fromDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventContent",
        "keyboard", "fromDetails")

    private val nullableViberBotEventContentSubscribedAdapter:
            JsonAdapter<ViberBotEventContentSubscribed?> =
        moshi.adapter<ViberBotEventContentSubscribed?>(ViberBotEventContentSubscribed::class.java,
            emptySet(), "eventContent")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter<ViberBotKeyboard?>(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter:
            JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter<ViberBotSenderDisplayInfo?>(ViberBotSenderDisplayInfo::class.java,
            emptySet(), "fromDetails")

    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Event.Subscribed>? = null

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ViberBotContent.Event.Subscribed")
            append(')') }

    override fun fromJson(reader: JsonReader): ViberBotContent.Event.Subscribed {
        var eventContent: ViberBotEventContentSubscribed? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // Starts as -1, with all bits set. Reading a key clears its bit, so a bit still set at the
        // end marks an argument that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventContent = nullableViberBotEventContentSubscribedAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null is passed on
                    // rather than replaced by a default.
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key appeared. A body
        // holding only keyboard leaves 0xfffffffd and takes the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return ViberBotContent.Event.Subscribed(eventContent, keyboard, fromDetails)
        } else {
            val constructorRef =
                this.constructorRef ?: ViberBotContent.Event.Subscribed::class.java.getDeclaredConstructor(ViberBotEventContentSubscribed::class.java, ViberBotKeyboard::class.java, ViberBotSenderDisplayInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the defaults-aware constructor which arguments to replace. With
            // 0xfffffffd, eventContent and fromDetails get defaults while keyboard keeps the
            // parsed value.
            return constructorRef.newInstance(eventContent, keyboard, fromDetails, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Event.Subscribed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventContent")
        nullableViberBotEventContentSubscribedAdapter.toJson(writer, value_.eventContent)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
