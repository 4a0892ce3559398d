/*
 * Maps Viber image content to and from a JSON object with "url" and "previewUrl" keys. Reading
 * tracks which keys were present in a two-bit mask. When both are present, the result comes from
 * the public constructor. When either is missing, it comes from a reflectively located defaults
 * constructor kept in constructorRef. Writing emits both keys in a fixed order whether or not they
 * are null.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<ViberContent.Image>() {

    /**
     * Index 0 maps to url and bit 0, index 1 to previewUrl and bit 1; selectName gives -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ViberContent.Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Image)"

    override fun fromJson(reader: JsonReader): ViberContent.Image {
        var url: String? = null
        var previewUrl: String? = null
        // Each cleared bit marks a field read from JSON; fields left set take their constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    // A JSON null still counts as present, so previewUrl becomes null instead of
                    // its default.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With only "previewUrl" in the JSON, mask is -1 and not 1, which is -3. That differs from
        // -4, so url falls back to its constructor default below.
        if (mask == -4) {
            return ViberContent.Image(
                url,
                previewUrl
            )
        }
        // The parameter list must match the two String fields followed by the int mask and the
        // marker, or getDeclaredConstructor throws.
        val constructor = constructorRef
            ?: ViberContent.Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return constructor.newInstance(url, previewUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }
}
