/*
 * Turns ViberBotContent.Image into a JSON object with the keys caption, url, previewUrl, keyboard
 * and fromDetails, and reads such an object back. A single nullable String adapter handles the
 * three text keys, while keyboard and sender details go to their own adapters. After reading, a
 * five-bit mask of the keys seen decides between the direct constructor and a cached reflective
 * one that substitutes defaults for absent keys.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotContent.Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "url",
        "previewUrl", "keyboard", "fromDetails")

    /**
     * The name caption is only the one passed when resolving the adapter; the same instance also
     * reads and writes url and previewUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "caption")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter<ViberBotKeyboard?>(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private
            val nullableViberBotSenderDisplayInfoAdapter: JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter<ViberBotSenderDisplayInfo?>(ViberBotSenderDisplayInfo::class.java,
            emptySet(), "fromDetails")

    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Image>? = null

    /**
     * Capacity 43 is the exact result length: a 21-character prefix, a 21-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ViberBotContent.Image")
            append(')') }

    override fun fromJson(reader: JsonReader): ViberBotContent.Image {
        var caption: String? = null
        var url: String? = null
        var previewUrl: String? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // Starts with all bits set. Each branch below clears one bit, from bit 0 for caption
        // through bit 4 for fromDetails.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only caption and url leaves 0xfffffffc rather than 0xffffffe0, so
        // previewUrl, keyboard and fromDetails take defaults via the reflective path.
        if (mask0 == 0xffffffe0.toInt()) {
            return ViberBotContent.Image(caption, url, previewUrl, keyboard, fromDetails)
        } else {
            val constructorRef =
                this.constructorRef ?: ViberBotContent.Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, ViberBotKeyboard::class.java, ViberBotSenderDisplayInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. The mask is what tells the constructor
            // which of the five values to ignore.
            return constructorRef.newInstance(caption, url, previewUrl, keyboard, fromDetails, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Image?) {
        // Passing null fails here rather than writing JSON null, so nullable call sites must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        // All five keys are written in a fixed order, whether or not their values are null.
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
