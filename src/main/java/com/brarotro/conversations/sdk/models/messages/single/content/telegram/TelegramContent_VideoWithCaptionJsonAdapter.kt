/*
 * Maps TelegramContent.VideoWithCaption to and from a JSON object with "url" and "caption" keys,
 * both handled by one String adapter from Moshi. fromJson clears bit 0 of a mask for "url" and bit
 * 1 for "caption", and skips all other keys. Only when both keys were present does it call the
 * regular constructor. Otherwise it passes the mask to a reflected default-arguments constructor
 * cached in constructorRef. toJson writes both keys, url first.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TelegramContent_VideoWithCaptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TelegramContent.VideoWithCaption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    /**
     * One adapter serves both properties because both are strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(TelegramContent.VideoWithCaption)"

    @Volatile
    private var constructorRef: Constructor<TelegramContent.VideoWithCaption>? = null

    override fun fromJson(reader: JsonReader): TelegramContent.VideoWithCaption {
        var url: String? = null
        var caption: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    caption = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. For example, JSON holding only "url" leaves the mask
        // at -2, which fails this test, so caption takes its constructor default.
        if (mask == -4) {
            return TelegramContent.VideoWithCaption(
                url,
                caption
            )
        }
        // The lookup happens on the first incomplete object; concurrent first calls may each
        // perform it, and whichever result is stored is used afterwards.
        val constructorRef = this.constructorRef ?: TelegramContent.VideoWithCaption::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { this@TelegramContent_VideoWithCaptionJsonAdapter.constructorRef = this }
        return constructorRef.newInstance(
            url,
            caption,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TelegramContent.VideoWithCaption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        this.stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
