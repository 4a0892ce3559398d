/*
 * Converts ViberBotButtonText to and from a JSON object with one optional, nullable "text" key.
 * fromJson notes in mask0 whether the key appeared. It then builds the value through the plain
 * constructor or through a defaults constructor looked up once by reflection and kept in
 * constructorRef. toJson always writes the key.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.text

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ViberBotButtonText; every field is optional, "text" may be absent or null.
 */
class ViberBotButtonTextJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotButtonText>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others. Two threads on a
     * first call may both do the lookup, which only repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotButtonText>? = null

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ViberBotButtonText").append(')') }

    override fun fromJson(reader: JsonReader): ViberBotButtonText {
        var text_: String? = null
        // Bit 0 (value 1) stands for text. For example, {} leaves mask0 at -1 and takes the
        // reflective path, where text gets its default of null. {"text":null} gives 0xfffffffe and
        // the direct call with null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return ViberBotButtonText(
                text = text_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<ViberBotButtonText> = this.constructorRef ?:
            ViberBotButtonText::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            text_,
            mask0,
            null
        )
    }

    /**
     * The "text" key is written even when text is null, as a JSON null value.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotButtonText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
