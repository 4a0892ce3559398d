/*
 * Converts the Sticker variant of ViberBotContent to and from a JSON object using Moshi. fromJson
 * records in a bit mask which of the four keys it read. It then builds the result either with the
 * plain constructor or with the cached default-argument constructor, which fills in absent keys
 * from their defaults. toJson always emits the same four names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_StickerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViberBotContent.Sticker>() {
    /**
     * selectName returns each key's position in this list: id is 0, url is 1, keyboard is 2 and
     * fromDetails is 3. The mask bits in fromJson follow the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "url",
        "keyboard",
        "fromDetails",
    )

    /**
     * This single adapter reads and writes both id and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter: JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter(
            ViberBotSenderDisplayInfo::class.java,
            emptySet(),
            "fromDetails",
        )

    /**
     * The default-argument constructor is looked up reflectively only when an incomplete object is
     * first seen, and it is reused after that.
     */
    @Volatile
    @Suppress("detekt:all")
    private var constructorRef:
        Constructor<
            ViberBotContent.Sticker,
        >? =
        null

    /**
     * The capacity of 45 equals the text length: 21 for the prefix, 23 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Sticker").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotContent.Sticker {
        reader.beginObject()
        // Each key that is read clears its own bit, even if its value is null. A duplicate key
        // overwrites the earlier value and leaves the mask unchanged.
        var mask = -1
        var id: String? = null
        var url: String? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of the unknown key is discarded too, so that the next loop turns
                    // to a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all clear, so all four keys were seen. Example: if only
        // url is present, the mask is 0xfffffffd, and this branch is skipped.
        if (mask == 0xfffffff0.toInt()) {
            return ViberBotContent.Sticker(
                id = id,
                url = url,
                keyboard = keyboard,
                fromDetails = fromDetails,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ViberBotContent.Sticker> =
                this.constructorRef
                    ?:
                        ViberBotContent.Sticker::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // With mask 0xfffffffd, bits 0, 2 and 3 are set. id, keyboard and fromDetails
            // therefore take their defaults, while url keeps the parsed value. null fills the
            // marker slot.
            return localConstructor.newInstance(
                id,
                url,
                keyboard,
                fromDetails,
                mask,
                null,
            )
        }
    }

    /**
     * A null argument is rejected instead of being written as JSON null. Whether null properties
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Sticker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
