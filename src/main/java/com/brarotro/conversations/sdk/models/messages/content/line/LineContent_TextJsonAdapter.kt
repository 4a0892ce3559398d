/*
 * Converts between a JSON object and LineContent.Text with Moshi. fromJson reads only the "text"
 * key and skips every other key. A bit mask records whether "text" was seen. If it was, the public
 * constructor is called. If not, a reflective constructor that takes the mask is looked up once,
 * cached and used. toJson always writes the "text" key.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineContent_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineContent.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<LineContent.Text>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "LineContent.Text" + ")"

    override fun fromJson(reader: JsonReader): LineContent.Text {
        var text: String? = null
        // Starts with all bits set. Reading "text" clears bit 0, so -1 becomes -2, the value
        // tested below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means "text" appeared, even with a JSON null value, so the plain constructor gets
        // exactly what was read.
        if (mask0 == -2) {
            return LineContent.Text(text)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            var local = constructorRef
            // The field is @Volatile, so if first calls run at once, each may do the lookup, but
            // every one stores the same constructor.
            if (local == null) {
                @Suppress("UNCHECKED_CAST")
                local = LineContent.Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = local
            }
            // The mask tells the constructor which arguments to treat as missing. The trailing
            // null fills the marker parameter.
            val result = local.newInstance(text, mask0, null)

            @Suppress("RedundantExplicitType")
            val text_ : LineContent.Text = result
            return text_
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineContent.Text?) {
        // Null values are rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
