/*
 * Maps ViberBotContent.Contact to and from a JSON object with the keys contacts, keyboard and
 * fromDetails, using one Moshi adapter per key. fromJson collects whatever keys arrive and tracks
 * their presence in a bitmask. When all three are present it calls the constructor directly.
 * Otherwise it calls the defaults constructor through reflection, which is cached in
 * constructorRef after the first lookup. toJson emits the three keys in order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.Contact
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotContent_ContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotContent.Contact>() {

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Contact").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("contacts",
        "keyboard",
        "fromDetails")

    /**
     * newParameterizedType describes List<Contact>, so each list element is read and written with
     * Moshi's adapter for Contact.
     */
    private val nullableListOfContactAdapter: JsonAdapter<List<Contact>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
        Contact::class.java), emptySet(), "contacts")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter:
            JsonAdapter<ViberBotSenderDisplayInfo?> =
                moshi.adapter(ViberBotSenderDisplayInfo::class.java, emptySet(), "fromDetails")

    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Contact>? = null

    override fun fromJson(reader: JsonReader): ViberBotContent.Contact {
        var contacts: List<Contact>? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // Bits 0, 1 and 2 stand for contacts, keyboard and fromDetails; a bit is cleared once its
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    contacts = nullableListOfContactAdapter.fromJson(reader)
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
                    // skipValue discards the whole value, nested objects included, which leaves
                    // the reader at the next name or the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are clear. For {"contacts":[]}, mask0 is 0xfffffffe, with
        // bits 1 and 2 still set, so keyboard and fromDetails take their defaults through the
        // reflective path.
        return if (mask0 == 0xfffffff8.toInt()) {
            ViberBotContent.Contact(
                contacts = contacts,
                keyboard = keyboard,
                fromDetails = fromDetails
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: run {
                // The list parameter is looked up by the raw List class, because generic type
                // arguments are erased in constructor signatures.
                val localConstructorRef =
                    ViberBotContent.Contact::class.java.getDeclaredConstructor(
                        List::class.java,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructorRef
                localConstructorRef
            }).newInstance(
                contacts,
                keyboard,
                fromDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Contact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        nullableListOfContactAdapter.toJson(writer, value_.contacts)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
