/*
 * Converts TemplateContent.Unknown to and from a JSON object with the single key "content", read
 * and written through Moshi's String adapter. When the key is missing, fromJson builds the object
 * through a reflected constructor that takes a field mask, so the class default is used. That
 * constructor is cached in constructorRef for later calls.
 */
package com.brarotro.conversations.sdk.models.template


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TemplateContent_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateContent.Unknown>() {
    @Volatile
    private var constructorRef: Constructor<TemplateContent.Unknown>? = null
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("content")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "content")
    }

    override fun toString(): String {
        // Capacity 45 equals the length of the appended string, so the builder never has to grow.
        return buildString(45) { append("GeneratedJsonAdapter(TemplateContent.Unknown)") }
    }

    override fun fromJson(reader: JsonReader): TemplateContent.Unknown {
        reader.beginObject()
        var content: String? = null
        var mask0 = -1

        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                content = this.nullableStringAdapter.fromJson(reader)
                mask0 = -2
            }
        }
        reader.endObject()
        // With one field the mask can only be -1 or -2, so -2 means content was present, even if
        // its value was null.
        if (mask0 == -2) {
            return TemplateContent.Unknown(content)
        }
        // Missing fields fall back to the synthetic defaults constructor, looked up once and cached
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = TemplateContent.Unknown::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        val newInstance = constructor!!.newInstance(content, mask0, null)

        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: TemplateContent.Unknown?) {
        // A null value is refused outright; wrapping the adapter with nullSafe() is the way to
        // accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even when content is null; whether the pair then appears depends on
        // the writer's serializeNulls setting.
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
