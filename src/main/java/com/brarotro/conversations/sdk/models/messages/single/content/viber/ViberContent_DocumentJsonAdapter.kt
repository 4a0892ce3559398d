/*
 * Handles JSON for ViberContent.Document, an object whose single known key is "url". Reading
 * ignores other members, marks in a bitmask whether "url" was found, and builds the result with
 * the regular constructor when it was. Otherwise it invokes a default-arguments constructor
 * located by reflection and stored in the volatile constructorRef, so the lookup runs once. That
 * constructor receives the mask so the missing url gets its default.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_DocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberContent.Document>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Document)"

    @Volatile
    private var constructorRef: Constructor<ViberContent.Document>? = null

    override fun fromJson(reader: JsonReader): ViberContent.Document {
        var url: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -2 exactly when "url" appeared at least once; later duplicates only replace
        // the stored value.
        if (mask == -2) {
            return ViberContent.Document(url)
        }
        val constructorRef = this.constructorRef ?: ViberContent.Document::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { this@ViberContent_DocumentJsonAdapter.constructorRef = this }
        // Arguments follow the lookup's parameter order: url, the mask, then null for the marker
        // parameter.
        return constructorRef.newInstance(
            url,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses the same key that fromJson reads, so written objects read back through it.
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
