/*
 * Reads and writes a Postback button as a JSON object with optional title and payload strings,
 * using Moshi. Parsing records in a bit mask which keys appeared. When both did, the plain
 * constructor builds the result; otherwise a cached reflective handle to the default-argument
 * constructor fills the missing fields from their declared defaults. Writing emits both keys in
 * fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstagramButton_PostbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstagramButton.Postback>() {
    /**
     * Names are matched by position: index 0 is title and 1 is payload, which the branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "payload")
  
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")
  
    /**
     * Looked up on the first partial object and reused after that; volatile so a handle stored by
     * one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramButton.Postback>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InstagramButton.Postback)"

    override fun fromJson(reader: JsonReader): InstagramButton.Postback {
        var result: InstagramButton.Postback
        var constructorSignature: Constructor<InstagramButton.Postback>?
        var title: String? = null
        var payload: String? = null
        // All bits start set. Each key found clears its bit, even for a JSON null, so a bit still
        // set means that field uses its default.
        var mask: Int = -1
        reader.beginObject()
    
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            
                1 -> {
                    payload = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            
                -1 -> {
                    // Unknown keys are dropped together with their value instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
    
        reader.endObject()
        // Both keys seen gives -1 with bits 1 and 2 cleared, which is -4. With only title present
        // the mask is -2, so payload takes its default.
        if (mask == -4) {
            result = InstagramButton.Postback(
                title = title,
                payload = payload
            )
        } else {
            constructorSignature = this.constructorRef
            if (constructorSignature == null) {
                constructorSignature = InstagramButton.Postback::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorSignature
            }
            result = constructorSignature.newInstance(title, payload,
                mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: InstagramButton.Postback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
