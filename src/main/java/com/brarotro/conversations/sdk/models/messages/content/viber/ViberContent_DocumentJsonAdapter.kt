/*
 * Maps a Viber document's content to and from a JSON object with a single "url" key, using Moshi.
 * fromJson records in a bit mask whether the key appeared. It then calls the public constructor,
 * or, if the key was absent, a reflectively found defaults constructor that it caches in
 * constructorRef.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<ViberContent.Document>() {

    /**
     * selectName returns 0 for "url", which must stay aligned with the when branch and with bit 0
     * of the mask; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "url"
    )

    /**
     * Set by the first fromJson call that finds "url" missing. Concurrent first calls may each
     * look it up, and any of their results works the same.
     */
    @Volatile
    private var constructorRef: Constructor<ViberContent.Document>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Document)"

    override fun fromJson(reader: JsonReader): ViberContent.Document {
        var url: String? = null
        // Each cleared bit marks a field read from JSON; fields left set take their constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so it replaces the constructor
                    // default with null rather than keeping it.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning "url" was read and no default is needed.
        if (mask == -2) {
            return ViberContent.Document(
                url
            )
        }
        val constructor = constructorRef
            ?: ViberContent.Document::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter that selects the defaults constructor.
        return constructor.newInstance(url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Document?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
