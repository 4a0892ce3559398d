/*
 * Reads and writes a URL button as a JSON object with optional title and url strings through
 * Moshi. Parsing tracks in a bit mask which keys appeared. With both present the plain constructor
 * builds the result; otherwise a default-argument constructor, found by reflection and cached
 * after first use, supplies declared defaults for the absent ones. Writing always emits title then
 * url.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstagramButton_UrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstagramButton.Url>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")
  
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")
  
    @Volatile
    private var constructorRef: Constructor<InstagramButton.Url>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InstagramButton.Url)"

    override fun fromJson(reader: JsonReader): InstagramButton.Url {
        var result: InstagramButton.Url
        var constructorSignature: Constructor<InstagramButton.Url>?
        var title: String? = null
        var url: String? = null
        // Starts with every bit set. Reading title clears bit 1 and reading url clears bit 2, even
        // when the JSON value is null.
        var mask: Int = -1
        reader.beginObject()
    
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            
                -1 -> {
                    reader.skipName()
                    // Unmatched keys are skipped along with their whole value, so extra fields do
                    // not fail parsing.
                    reader.skipValue()
                }
            }
        }
    
        reader.endObject()
        // -4 means both bits were cleared. For input with only url the mask is -3, so bit 1 stays
        // set and title falls back to null.
        if (mask == -4) {
            result = InstagramButton.Url(
                title = title,
                url = url
            )
        } else {
            constructorSignature = this.constructorRef
            if (constructorSignature == null) {
                constructorSignature = InstagramButton.Url::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorSignature
            }
            // The last argument fills the marker slot and is passed as null; the mask tells the
            // constructor which parameters get defaults.
            result = constructorSignature.newInstance(title, url,
                mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: InstagramButton.Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
