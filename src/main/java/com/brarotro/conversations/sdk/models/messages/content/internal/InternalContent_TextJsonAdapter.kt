/*
 * Converts InternalContent.Text to and from JSON, where text may be null or omitted. fromJson uses
 * mask0 to record whether the text key appeared. If it did, the value read, even null, goes to the
 * normal constructor. If it did not, the Kotlin synthetic defaults constructor is looked up once
 * by reflection and cached in constructorRef. The mask then tells that constructor to apply the
 * declared default. toJson always writes the text key, writing null when text is null.
 */
package com.brarotro.conversations.sdk.models.messages.content.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@SuppressWarnings("unused")
class InternalContent_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternalContent.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others. If two threads race,
     * both perform the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<InternalContent.Text>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InternalContent.Text").append(')')
    }

    override fun fromJson(reader: JsonReader): InternalContent.Text {
        var text: String? = null
        // All bits set means every defaulted parameter is still missing.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // text is a constructor parameter.
                    text = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0, the bit for text, marks the first parameter as supplied,
                    // even when the JSON value was null.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"text":null} leaves mask0 at 0xfffffffe and returns Text(null) directly. {} leaves
        // mask0 at -1 and falls through to the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return InternalContent.Text(
                text = text
            )
        } else {
            // No value was read, so let the synthetic defaults constructor fill it in.
            val localConstructor: Constructor<InternalContent.Text> = this.constructorRef
                ?: InternalContent.Text::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bit 0 is still set in mask0, so the constructor ignores the passed text and uses its
            // default. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InternalContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
