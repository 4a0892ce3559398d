/*
 * Converts TemplateContent.Template to and from a JSON object whose only recognised key is
 * "template", read and written through Moshi's String adapter. fromJson notes in an int mask
 * whether the key appeared. If it did, fromJson calls the regular constructor. If not, it uses a
 * reflected constructor that takes the mask, so the class supplies its own default. toJson always
 * writes the key.
 */
package com.brarotro.conversations.sdk.models.template


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TemplateContent_TemplateJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateContent.Template>() {
    @Volatile
    private var constructorRef: Constructor<TemplateContent.Template>? = null
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("template")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "template")
    }

    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(TemplateContent.Template)") }
    }

    override fun fromJson(reader: JsonReader): TemplateContent.Template {
        reader.beginObject()
        var template: String? = null
        var mask0 = -1

        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            // Unrecognised names are skipped together with their whole value, nested or not, so
            // the reader stays aligned on the next name.
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                template = this.nullableStringAdapter.fromJson(reader)
                // The bit is cleared even when the value read is null, so an explicit JSON null
                // reaches the regular constructor instead of the default.
                mask0 = -2
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return TemplateContent.Template(template)
        }
        // Missing fields fall back to the synthetic defaults constructor, looked up once and cached
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = TemplateContent.Template::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // mask0 is still -1 here, so the set bit 0 tells the constructor to use template's
        // default; the final null fills the marker parameter.
        val newInstance = constructor!!.newInstance(template, mask0, null)

        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: TemplateContent.Template?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("template")
        this.nullableStringAdapter.toJson(writer, value_.template)
        writer.endObject()
    }
}
