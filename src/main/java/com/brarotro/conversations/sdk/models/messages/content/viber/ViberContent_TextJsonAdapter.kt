/*
 * Maps Viber text content to and from a JSON object holding one "text" key. fromJson reads the
 * object, skips other keys and notes in a one-bit mask whether "text" was seen. With the key
 * present it uses the public constructor; without it, it uses a reflectively found defaults
 * constructor cached in constructorRef. toJson writes the single key back.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<ViberContent.Text>() {

    /**
     * "text" is index 0 and maps to bit 0 of the mask; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Volatile so a constructor cached by one thread is visible to others. A duplicate lookup
     * under a race is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ViberContent.Text>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Text)"

    override fun fromJson(reader: JsonReader): ViberContent.Text {
        var text: String? = null
        // Each cleared bit marks a field read from JSON; fields left set take their constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Even a JSON null clears this bit, so the value passed is null, not the
                    // constructor default.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the one bit was cleared. An empty object leaves mask at -1 and takes the
        // default path below.
        if (mask == -2) {
            return ViberContent.Text(
                text
            )
        }
        val constructor = constructorRef
            ?: ViberContent.Text::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the defaults constructor which arguments to ignore, and null fills its
        // marker slot.
        return constructor.newInstance(text, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
