/*
 * Converts the Url variant of ViberBotContent to and from a JSON object using Moshi. fromJson
 * reads url, keyboard and fromDetails, skips any other key, and keeps a bit mask of the keys it
 * saw. The mask decides between the plain constructor and the cached default-argument constructor,
 * which fills in absent keys. toJson writes the same three names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_UrlJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotContent.Url>() {
    /**
     * The index that selectName returns comes from this order: url is 0, keyboard is 1 and
     * fromDetails is 2. The bit each key clears in the mask follows the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "keyboard", "fromDetails")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter: JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter(
            ViberBotSenderDisplayInfo::class.java,
            emptySet(),
            "fromDetails",
        )

    /**
     * The default-argument constructor is looked up only when an object lacks a key, then stored
     * here for reuse.
     */
    @Volatile
    @Suppress("detekt:all")
    private var constructorRef:
        Constructor<
            ViberBotContent.Url,
        >? =
        null

    /**
     * The capacity of 41 equals the text length: 21 for the prefix, 19 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Url").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotContent.Url {
        reader.beginObject()
        // Starts with all bits set, and each key that is read clears its own bit. This happens
        // even for a null value, so an explicit null is kept rather than replaced by a default.
        var mask = -1
        var url: String? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of the unknown key is skipped too, so the next iteration reads a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all clear, so every key appeared. Example: if url and
        // keyboard are present but fromDetails is not, the mask is 0xfffffffb, and the
        // default-argument path runs.
        if (mask == 0xfffffff8.toInt()) {
            return ViberBotContent.Url(
                url = url,
                keyboard = keyboard,
                fromDetails = fromDetails,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ViberBotContent.Url> =
                this.constructorRef
                    ?:
                        ViberBotContent.Url::class.java.getDeclaredConstructor(
                        String::class.java,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // With mask 0xfffffffb, only bit 2 of the low three bits is still set. fromDetails
            // therefore takes its default, while url and keyboard keep the parsed values. null
            // fills the marker slot.
            return localConstructor.newInstance(
                url,
                keyboard,
                fromDetails,
                mask,
                null,
            )
        }
    }

    /**
     * A null argument is rejected instead of being written as JSON null. The writer's
     * serializeNulls setting decides whether null properties are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
