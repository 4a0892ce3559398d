/*
 * Converts Language to and from a JSON object with a single optional "code" member. fromJson
 * records in a bit mask which constructor parameters it read. When code was present, it calls the
 * constructor directly. Otherwise it looks up the synthetic defaults constructor, caches it, and
 * lets that constructor apply the declared default. toJson writes the "code" name and passes the
 * value to the string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<Language>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("Language").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Language {
        var code: String? = null


        reader.beginObject()
        // Bit 0 stands for the code parameter; all bits set means no parameter has been read yet.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks code as supplied, taking the mask from -1 to
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Keys other than "code" are dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds whenever "code" appeared in the JSON, even with a null value, so an explicit
        // null is kept rather than replaced by the default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Language(
                    code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Language> = this.constructorRef ?:
            Language::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The unchanged mask tells this constructor to use the default for code; the trailing
            // null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                    code,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Language?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
