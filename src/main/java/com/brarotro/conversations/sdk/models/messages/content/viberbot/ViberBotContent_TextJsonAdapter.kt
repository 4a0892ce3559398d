/*
 * Converts the Text variant of ViberBotContent to and from a JSON object using Moshi. fromJson
 * matches the four known keys, skips any other key, and clears one mask bit per key it reads. A
 * fully populated object goes to the plain constructor. Any gap sends the values and the mask to
 * the Kotlin default-argument constructor, which is found by reflection and cached. toJson writes
 * the four properties back under the same names.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_TextJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViberBotContent.Text>() {
    /**
     * The position of each key in this list is the index that selectName returns, and also the
     * mask bit it clears: text is 0 and fromDetails is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "showPreviewUrl",
        "keyboard",
        "fromDetails",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The boxed Boolean type lets showPreviewUrl be read and written as JSON null rather than
     * forcing true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPreviewUrl")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter: JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter(
            ViberBotSenderDisplayInfo::class.java,
            emptySet(),
            "fromDetails",
        )

    @Volatile
    @Suppress("detekt:all")
    private var constructorRef:
        Constructor<
            ViberBotContent.Text,
        >? =
        null

    /**
     * The capacity of 42 equals the text length: 21 for the prefix, 20 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Text").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotContent.Text {
        reader.beginObject()
        // Begins with all bits set, and clearing bit n records that key n appeared. A key with a
        // null value still clears its bit.
        var mask = -1
        var text: String? = null
        var showPreviewUrl: Boolean? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A false or null showPreviewUrl still clears bit 1, so the parsed value, not
                    // the default, reaches the constructor.
                    showPreviewUrl = nullableBooleanAdapter.fromJson(reader)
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
                    // The value of the unknown key is consumed as well, which keeps the reader at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check succeeds only when bits 0 to 3 are all clear. Example: if only text is
        // present, the mask is 0xfffffffe, which does not match.
        if (mask == 0xfffffff0.toInt()) {
            return ViberBotContent.Text(
                text = text,
                showPreviewUrl = showPreviewUrl,
                keyboard = keyboard,
                fromDetails = fromDetails,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ViberBotContent.Text> =
                this.constructorRef
                    ?:
                        ViberBotContent.Text::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // With mask 0xfffffffe, bits 1 to 3 stay set. showPreviewUrl, keyboard and fromDetails
            // therefore take their defaults, while text keeps the parsed value.
            return localConstructor.newInstance(
                text,
                showPreviewUrl,
                keyboard,
                fromDetails,
                mask,
                null,
            )
        }
    }

    /**
     * The four names always come out in this order. Null properties go to their adapters, and the
     * writer's serializeNulls setting decides whether they are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("showPreviewUrl")
        nullableBooleanAdapter.toJson(writer, value_.showPreviewUrl)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
