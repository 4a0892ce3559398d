/*
 * Reads and writes FacebookMessengerContent.Image as a JSON object with the keys url, previewUrl
 * and tag. fromJson tracks which keys appeared in a bit mask and picks between the direct
 * constructor and a cached default-argument constructor, which fills in defaults for keys that
 * were not seen. toJson writes the three keys in option order.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FacebookMessengerContent_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookMessengerContent.Image>() {
    /**
     * Indices 0 to 2 returned by selectName follow this order, and the branches in fromJson depend
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url",
            "previewUrl",
            "tag"
            )

    /**
     * Moshi resolves this adapter by type and by an empty annotation set, so url and previewUrl
     * share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
        moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef:
        Constructor<FacebookMessengerContent.Image>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContent.Image)"

    override fun fromJson(reader: JsonReader): FacebookMessengerContent.Image {
        var url: String? = null
        var previewUrl: String? = null
        var tag: MessageTag? = null
        // Bit 0 stands for url, bit 1 for previewUrl and bit 2 for tag. A bit is cleared even when
        // the value read is null, so an explicit null beats the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -1 with the low three bits cleared. For example, {"url":"a"} leaves
        // 0xffff_fffe, so previewUrl and tag fall back to their defaults through the reflective
        // constructor.
        if (mask0 == 0xffff_fff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookMessengerContent.Image(
                    url = url,
                    previewUrl = previewUrl,
                    tag = tag
                )
        }
        // The parameter list must match the declared constructor's types in order, followed by the
        // int mask and the marker class, or getDeclaredConstructor throws.
        val localConstructor = constructorRef ?:
            FacebookMessengerContent.Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MessageTag::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            url,
            previewUrl,
            tag,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to the nested adapters, so whether they appear in the
        // output depends on those adapters and the writer.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
