/*
 * Converts WhatsAppContent.VideoWithCaption to and from a JSON object with url and caption
 * members. Reading records each member seen by clearing a bit in a mask, then calls either the
 * primary constructor or a reflectively found default-arguments constructor, which is cached in
 * constructorRef. Writing always emits url and then caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhatsAppContent_VideoWithCaptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContent.VideoWithCaption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")
    /**
     * A single String adapter serves both url and caption, so replacing it changes how both
     * members are read and written.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.VideoWithCaption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.VideoWithCaption)"

    override fun fromJson(reader: JsonReader): WhatsAppContent.VideoWithCaption {
        reader.beginObject()
        var _url: String? = null
        var _caption: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // Index 0 is url and 1 is caption, following the options order; an empty object leaves
            // mask at -1, so both parameters take their defaults.
            when (reader.selectName(options)) {
                0 -> {
                    _url = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _caption = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Holds only when both names appeared; an object with only caption gives mask -3 and goes
        // to the reflective path.
        if (mask == -4) {
            return WhatsAppContent.VideoWithCaption(
                _url,
                _caption
            )
        }
        // Some properties were missing: let the default-arguments constructor fill them in
        val localConstructor: Constructor<WhatsAppContent.VideoWithCaption> = this.constructorRef
            ?: WhatsAppContent.VideoWithCaption::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The types listed in the lookup must match the constructor's parameters followed by an
        // int mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
        return localConstructor.newInstance(
            _url,
            _caption,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.VideoWithCaption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in a fixed order, whichever members were present when the object was
        // read.
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
