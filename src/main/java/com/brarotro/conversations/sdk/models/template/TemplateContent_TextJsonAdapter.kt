/*
 * Converts TemplateContent.Text to and from a JSON object with the single key "text", using
 * Moshi's String adapter. When the key is missing, fromJson falls back to a reflected mask-taking
 * constructor kept in constructorRef so the class default applies; toJson always writes the key.
 */
package com.brarotro.conversations.sdk.models.template


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TemplateContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateContent.Text>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing only
     * repeat the lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TemplateContent.Text>? = null
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("text")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(TemplateContent.Text)") }
    }

    override fun fromJson(reader: JsonReader): TemplateContent.Text {
        reader.beginObject()
        var text: String? = null
        // -1 has every bit set, meaning the field has not been seen yet.
        var mask0 = -1

        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                text = this.nullableStringAdapter.fromJson(reader)
                // If "text" appears twice, the later value overwrites the earlier one and the mask
                // stays -2.
                mask0 = -2
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return TemplateContent.Text(text)
        }
        // Missing fields fall back to the synthetic defaults constructor, looked up once and cached
        var constructor = this.constructorRef
        if (constructor == null) {
            // Integer.TYPE is the primitive int slot for the mask and DEFAULT_CONSTRUCTOR_MARKER
            // the trailing marker type; the list must match the declared signature exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            constructor = TemplateContent.Text::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        val newInstance = constructor!!.newInstance(text, mask0, null)

        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: TemplateContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
