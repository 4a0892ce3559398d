/*
 * Converts ViberContentData.Audio to and from a JSON object with a single url field. Reading
 * matches each name against a prebuilt options table and hands the url value to a String adapter
 * taken from Moshi once at construction. Unknown names are skipped, and Audio is built only after
 * the object closes. Writing emits the url field alone, and a null Audio is rejected unless the
 * adapter is wrapped with nullSafe().
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.brarotro.conversations.sdk.models.messages.content.viber.ViberContentData.Audio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR")
public class ViberContentData_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Audio>() {
    /**
     * Lets selectName map the name "url" to index 0, and anything else to -1.
     */
    private val `options` = JsonReader.Options.of(
        "url")
    
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")
    
    override fun fromJson(reader: JsonReader): Audio {
        // Null here means the key has not been seen yet; a repeated url key overwrites the earlier
        // value.
        var `url`: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for url fails here, separately from the key being absent.
                0 ->
                    `url` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader stays aligned on the
                    // next name.
                    reader.skipValue()
                }}
        }
        reader.endObject()
        // If no url key appeared at all, missingProperty is thrown instead of building Audio.
        return Audio(
            `url` = `url` ?: throw Util.missingProperty("url", "url", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
    
    /**
     * Capacity 44 is the label's exact length: 21 characters of prefix, 22 for the type name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ViberContentData.Audio").append(')')
        }
}
