/*
 * Reads and writes a FacebookContent.Document as a JSON object with a single "url" property, using
 * a Moshi String adapter for the value. fromJson skips unknown names and records in a bit mask
 * whether "url" was seen. It then picks either the plain constructor or a cached reflective one
 * that applies defaults. toJson needs a non-null value and always writes the "url" name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FacebookContent_DocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookContent.Document>() {
    /**
     * selectName returns 0 for "url" and -1 for any other name, which drives the branch choice in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<FacebookContent.Document>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookContent.Document)"

    override fun fromJson(reader: JsonReader): FacebookContent.Document {
        reader.beginObject()
        var url: String? = null
        // Every bit starts set and bit 0 is cleared once "url" is read, so an object with url ends
        // at -2 and one without stays at -1. A repeated "url" keeps the last value and clears the
        // same bit again.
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
        if (mask0 == -2) {
            return FacebookContent.Document(
                url = url
            )
        } else {
            // With url absent, Kotlin's default-argument constructor takes the mask and a marker
            // and uses Document's declared default for each bit still set.
            val localConstructor = this.constructorRef ?: FacebookContent.Document::class.java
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

    override fun toJson(writer: JsonWriter, value_: FacebookContent.Document?) {
        // Null values are refused here, so nullable fields must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
