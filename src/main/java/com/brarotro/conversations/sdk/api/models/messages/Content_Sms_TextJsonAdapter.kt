/*
 * Converts Content.Sms.Text to and from a JSON object with a single "text" member, reading and
 * writing the value through a Moshi string adapter. fromJson uses a one-bit mask to decide between
 * the plain constructor, used when "text" was present, and a reflective default-arguments
 * constructor that is cached in constructorRef after its first lookup. toJson throws on a null
 * value and otherwise writes the "text" name and value.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_Sms_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Sms.Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "text"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "text")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.Sms.Text)"
    }

    override fun fromJson(reader: JsonReader): Content.Sms.Text {
        var text: String? = null
        // Bit 0 is cleared once text is read, so a complete object ends with the mask at
        // 0xfffffffe.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unlisted names and their values, including nested objects or arrays, are
                    // skipped so that extra members do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            return Content.Sms.Text(text)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.Sms.Text> = this.constructorRef ?:
            Content.Sms.Text::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            // Bit 0 still set marks text as missing, so the constructor substitutes its default
            // for the null passed here.
            return localConstructor.newInstance(text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.Sms.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Content.Sms.Text>? = null
}
