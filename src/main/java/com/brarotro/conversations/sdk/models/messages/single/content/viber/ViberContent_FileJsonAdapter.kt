/*
 * Serializes ViberContent.File as a JSON object with "extension", "url" and "caption" keys, all
 * strings handled by a single Moshi adapter. fromJson gives each key an option index and a mask
 * bit (1, 2, 4), skips unrecognized keys, and uses the regular constructor only when all three
 * were seen. Any missing key routes construction through a reflected default-arguments
 * constructor, cached in constructorRef, which receives the mask to decide which defaults apply.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_FileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberContent.File>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extension", "url", "caption")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "extension")

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.File)"

    @Volatile
    private var constructorRef: Constructor<ViberContent.File>? = null

    override fun fromJson(reader: JsonReader): ViberContent.File {
        var extension: String? = null
        var url: String? = null
        var caption: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    extension = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    caption = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared. For example, extension and url present but no
        // caption clear bits 0 and 1, leaving the mask at -4, so caption falls back to its
        // default.
        if (mask == -8) {
            return ViberContent.File(
                extension,
                url,
                caption
            )
        }
        // Parameter types must match the declared constructor exactly: three Strings, the int
        // mask, then the marker class; a mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val constructorRef = this.constructorRef ?: ViberContent.File::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { this@ViberContent_FileJsonAdapter.constructorRef = this }
        return constructorRef.newInstance(
            extension,
            url,
            caption,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.File?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in extension, url, caption order regardless of the order they were read
        // in.
        writer.beginObject()
        writer.name("extension")
        this.stringAdapter.toJson(writer, value_.extension)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        this.stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
