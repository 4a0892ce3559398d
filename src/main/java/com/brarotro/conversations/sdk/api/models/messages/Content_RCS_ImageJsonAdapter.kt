/*
 * Maps Content.RCS.Image to and from a JSON object with "url" and "previewUrl" members, both read
 * and written through one shared Moshi string adapter. fromJson clears one mask bit for each
 * member it finds and skips unknown names along with their values. It calls the plain constructor
 * only when both members appeared; otherwise it goes through a reflective default-arguments
 * constructor cached in constructorRef. toJson writes both names in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_RCS_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Content.RCS.Image>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "previewUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "url")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.RCS.Image)"
    }

    override fun fromJson(reader: JsonReader): Content.RCS.Image {
        var url: String? = null
        var previewUrl: String? = null
        // Bit 0 stands for url and bit 1 for previewUrl; a cleared bit means the value came from
        // JSON. A member that appears twice keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    previewUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is 0xfffffffc. If only url is present the mask is
        // 0xfffffffe, so bit 1 stays set and previewUrl takes its default.
        if (mask == 0xfffffffc.toInt()) {
            return Content.RCS.Image(url, previewUrl)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.RCS.Image> = this.constructorRef ?:
            Content.RCS.Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            // The arguments follow the declared parameter order, then the mask, then a null in the
            // marker slot.
            return localConstructor.newInstance(url, previewUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.RCS.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Content.RCS.Image>? = null
}
