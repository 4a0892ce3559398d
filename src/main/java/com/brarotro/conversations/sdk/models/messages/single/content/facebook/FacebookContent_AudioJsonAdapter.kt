/*
 * Moshi adapter for FacebookContent.Audio that reads the url key and records whether it was seen.
 * It builds the object directly when url was present, or through Kotlin's default-arguments
 * constructor when it was absent. Writing hands url to the string adapter under the url name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookContent_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookContent.Audio>() {
    val options = JsonReader.Options.of("url")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    @Volatile
    private var constructorRef: Constructor<FacebookContent.Audio>? = null

    override fun fromJson(reader: JsonReader): FacebookContent.Audio {
        reader.beginObject()
        var url: String? = null
        // Every bit starts set, and reading url clears bit 0. A present url therefore leaves -2,
        // and an absent one leaves -1.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for url still clears the bit, so it yields Audio(null) through the
                // direct path.
                0 -> { url = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
            }
        }
        reader.endObject()
        if (mask == -2) return FacebookContent.Audio(url)
        // Fall back to the synthetic default-arguments constructor when "url" was absent
        val localConstructor = constructorRef ?: FacebookContent.Audio::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // A mask of -1 tells the synthetic constructor to use the default for url, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FacebookContent.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url"); stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FacebookContent.Audio)"
}
