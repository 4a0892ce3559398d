/*
 * Converts a FacebookContent.Image to and from a JSON object whose only known property is "url",
 * read and written through a Moshi String adapter. During fromJson, names other than "url" are
 * skipped and a bit mask records whether url arrived. That mask decides between the direct
 * constructor and a cached reflective one that fills in defaults. toJson rejects null and writes
 * exactly one name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FacebookContent_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookContent.Image>() {
    /**
     * Index 0 matches "url"; any other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<FacebookContent.Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookContent.Image)"

    override fun fromJson(reader: JsonReader): FacebookContent.Image {
        reader.beginObject()
        var url: String? = null
        // Bit 0 set means url was not seen: reading it turns -1 into -2. Duplicate "url" entries
        // overwrite url, and clearing the bit again has no effect.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1
                -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means every property was present, so the normal constructor is enough and no
        // reflection is needed.
        if (mask0 == -2) {
            return FacebookContent.Image(
                url = url
            )
        } else {
            // The missing-url case goes through Kotlin's default-argument constructor, which
            // receives the mask and a null marker and substitutes Image's default for url.
            val localConstructor = this.constructorRef ?: FacebookContent.Image::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookContent.Image?) {
        // The NullPointerException tells callers to use nullSafe() when the value may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
