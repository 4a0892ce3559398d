/*
 * Serializes ViberBotContent.Event.Delivered as a JSON object with eventContent, keyboard and
 * fromDetails keys, each read and written by its own Moshi adapter. fromJson ignores unknown keys
 * and marks each known key in a bitmask as it is read. After the object closes, the mask selects
 * either the plain constructor or a reflectively found defaults constructor that fills in absent
 * properties. toJson always writes the same three keys in a fixed order, whatever order they were
 * read in.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentDelivered
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotContent_Event_DeliveredJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotContent.Event.Delivered>() {

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Event.Delivered").append(')')
    }

    /**
     * The position of each name here is the index selectName returns, matched by the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventContent",
        "keyboard",
        "fromDetails")

    /**
     * Built once per adapter instance and reused for every eventContent value read or written.
     */
    private val nullableViberBotEventContentDeliveredAdapter:
            JsonAdapter<ViberBotEventContentDelivered?> =
                moshi.adapter(ViberBotEventContentDelivered::class.java, emptySet(), "eventContent")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter:
            JsonAdapter<ViberBotSenderDisplayInfo?> =
                moshi.adapter(ViberBotSenderDisplayInfo::class.java, emptySet(), "fromDetails")

    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Event.Delivered>? = null

    override fun fromJson(reader: JsonReader): ViberBotContent.Event.Delivered {
        var eventContent: ViberBotEventContentDelivered? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // Bit 0 is eventContent, bit 1 is keyboard and bit 2 is fromDetails.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventContent = nullableViberBotEventContentDeliveredAdapter.fromJson(reader)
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
        // An empty object {} leaves mask0 at -1, so all three properties take their defaults
        // through the reflective constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            ViberBotContent.Event.Delivered(
                eventContent = eventContent,
                keyboard = keyboard,
                fromDetails = fromDetails
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: run {
                // The mask passed to this constructor still has the bits above 2 set; only the
                // bits for its three parameters decide which defaults apply.
                val localConstructorRef =
                    ViberBotContent.Event.Delivered::class.java.getDeclaredConstructor(
                        ViberBotEventContentDelivered::class.java,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                // A later call reads this cached value instead of repeating the lookup.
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

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Event.Delivered?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed here and does not follow the input order.
        writer.beginObject()
        writer.name("eventContent")
        nullableViberBotEventContentDeliveredAdapter.toJson(writer, value_.eventContent)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
