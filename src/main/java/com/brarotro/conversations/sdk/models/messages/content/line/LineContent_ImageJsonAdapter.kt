/*
 * Converts a LINE image payload between JSON and LineContent.Image, with url optional on both
 * sides. fromJson reads url into a local slot and clears a mask bit when the key appears. After
 * the object ends, the mask decides between a direct constructor call and the cached defaults
 * constructor; toJson emits url through the nullable adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<LineContent.Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    /**
     * This starts null and is set on the first fromJson that needs defaults. Later calls reuse it,
     * and volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LineContent.Image>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LineContent.Image").append(')') }
    override fun fromJson(reader: JsonReader): LineContent.Image {
        var url_: String? = null
        // Each set bit marks a field still unseen: -1 starts with url unseen at bit 0x1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed, name and value, so they do not disturb the
                    // loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null is accepted here, and the mask bit is cleared either way, so an
                    // explicit null overrides any default.
                    url_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
            }
        }
        reader.endObject()
        // The mask equals ~0x1 only when url was read.
        if (mask0 == 0x1.inv()) {
            return LineContent.Image(
                url = url_
            )
        }
        // Bits still set in the mask mark absent fields, which the defaults constructor fills in.
        return (this.constructorRef ?: LineContent.Image::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // For an empty object the mask stays -1, so bit 0x1 tells this constructor to apply
            // url's default.
            this.constructorRef = it
        }).newInstance(url_, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LineContent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
