/*
 * Converts ViberBotContent.File to and from a JSON object with the keys fileName, url, size,
 * keyboard and fromDetails. One nullable String adapter serves both fileName and url, and size
 * goes through a nullable Int adapter. The keyboard and sender adapters are resolved from Moshi
 * when this adapter is created. fromJson records each key it sees in a five-bit mask and uses the
 * plain constructor only when all five appeared. Any missing key routes through a cached
 * reflective constructor that applies the class's defaults.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_FileJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotContent.File>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "url",
        "size", "keyboard", "fromDetails")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "fileName")

    /**
     * javaObjectType requests the boxed Integer adapter, which can read a JSON null into size; the
     * primitive int adapter would not accept null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "size")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter<ViberBotKeyboard?>(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private
            val nullableViberBotSenderDisplayInfoAdapter: JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter<ViberBotSenderDisplayInfo?>(ViberBotSenderDisplayInfo::class.java,
            emptySet(), "fromDetails")

    @Volatile
    private var constructorRef: Constructor<ViberBotContent.File>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ViberBotContent.File")
            append(')') }

    override fun fromJson(reader: JsonReader): ViberBotContent.File {
        var fileName: String? = null
        var url: String? = null
        var size: Int? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // Bits 0 to 4 follow the options order: fileName, url, size, keyboard and fromDetails.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    size = nullableIntAdapter.fromJson(reader)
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
        // 0xffffffe0 has exactly the low five bits cleared. For example, a body with only url and
        // size clears bits 1 and 2, giving 0xfffffff9, so fileName, keyboard and fromDetails fall
        // back to defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return ViberBotContent.File(fileName, url, size, keyboard, fromDetails)
        } else {
            val constructorRef =
                this.constructorRef ?: ViberBotContent.File::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, ViberBotKeyboard::class.java, ViberBotSenderDisplayInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(fileName, url, size, keyboard, fromDetails, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.File?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("size")
        // A null size is written through the same nullable adapter, so it becomes JSON null when
        // the writer serializes nulls.
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
