/*
 * Converts between JSON objects with "url" and "caption" keys and KakaoContent.Video with Moshi.
 * fromJson records in a bitmask which keys were present, then either calls the Video constructor
 * directly or, through reflection, the defaults-aware constructor cached in constructorRef. toJson
 * always writes both keys, using one shared String adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.kakao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KakaoContent_VideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KakaoContent.Video>() {
    /**
     * selectName returns 0 for "url", 1 for "caption" and -1 for any other key, which is skipped
     * with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    /**
     * Volatile so a constructor cached on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KakaoContent.Video>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("KakaoContent.Video")
            append(')')
        }

    override fun fromJson(reader: JsonReader): KakaoContent.Video {
        var url: String? = null
        var caption: String? = null

        // One bit per property; a bit is cleared once the property is read, set bits take constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys appeared, so no defaults are needed; if only "url"
        // came, mask0 is 0xfffffffe and the reflective path fills caption with its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return KakaoContent.Video(
                url = url,
                caption = caption,
            )
        } else {
            val localConstructor: Constructor<KakaoContent.Video> =
                this.constructorRef ?: KakaoContent.Video::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                url,
                caption,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KakaoContent.Video?,
    ) {
        if (value_ == null) {
            // Null is rejected rather than written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        // Each key is written even when its value is null.
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)

        writer.endObject()
    }
}
