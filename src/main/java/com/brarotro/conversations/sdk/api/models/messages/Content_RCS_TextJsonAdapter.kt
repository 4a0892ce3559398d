/*
 * Converts Content.RCS.Text to and from a JSON object whose only member is "text", using a Moshi
 * string adapter for the value. fromJson ignores any other member and notes in a mask whether
 * "text" appeared; if it did, the plain constructor is used. Otherwise the object is built through
 * a default-arguments constructor that is fetched by reflection the first time it is needed and
 * kept in constructorRef. toJson rejects a null value and writes the single member.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_RCS_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Content.RCS.Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "text"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "text")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.RCS.Text)"
    }

    override fun fromJson(reader: JsonReader): Content.RCS.Text {
        var text: String? = null
        // Bit 0 set means text has not been read yet. Reading it clears the bit and leaves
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            return Content.RCS.Text(text)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.RCS.Text> = this.constructorRef ?:
            Content.RCS.Text::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            // The mask of -1 and the null marker tell the constructor to use text's default value
            // rather than the null argument.
            return localConstructor.newInstance(text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.RCS.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Content.RCS.Text>? = null
}
