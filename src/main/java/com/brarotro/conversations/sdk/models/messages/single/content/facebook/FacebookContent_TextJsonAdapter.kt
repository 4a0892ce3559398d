/*
 * Reads and writes a FacebookContent.Text as a JSON object holding one "text" property through a
 * Moshi String adapter. fromJson ignores any other name and notes in a bit mask whether "text" was
 * read. The mask chooses between the direct constructor and a cached reflective one that supplies
 * defaults. toJson requires a value and writes only the "text" name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FacebookContent_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookContent.Text>() {
    /**
     * "text" maps to index 0; every other name returns -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<FacebookContent.Text>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookContent.Text)"

    override fun fromJson(reader: JsonReader): FacebookContent.Text {
        reader.beginObject()
        var text: String? = null
        // Starts with all bits set. Reading "text" clears bit 0 and gives -2, while an object
        // without text leaves -1. A repeated "text" keeps the last value.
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
                    text = textAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means text was present, so the ordinary constructor is called without reflection.
        if (mask0 == -2) {
            return FacebookContent.Text(
                text = text
            )
        } else {
            // When text is missing, Kotlin's default-argument constructor is looked up once and
            // cached. Given the mask with bit 0 set, it uses Text's own default for text.
            val localConstructor = this.constructorRef ?: FacebookContent.Text::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookContent.Text?) {
        // Null values must be handled by wrapping the adapter with nullSafe(); here they throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
