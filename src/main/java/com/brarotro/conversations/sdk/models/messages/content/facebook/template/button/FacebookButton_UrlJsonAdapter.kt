/*
 * Converts FacebookButton.Url to and from a JSON object with "title" and "url" keys that map
 * straight to the same-named properties. fromJson reads keys in any order, ignores unrecognised
 * ones, and sets a bit in an int mask for each key it reads. When both bits are cleared it calls
 * the primary constructor. Otherwise it passes the mask to a defaults constructor that it fetches
 * by reflection once and then caches. toJson writes "title" then "url".
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookButton_UrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookButton.Url>() {
    /**
     * Unlike the other two buttons, the second key here is "url" rather than "payload".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FacebookButton.Url").append(')')
    }

    override fun fromJson(reader: JsonReader): FacebookButton.Url {
        var title: String? = null
        var url: String? = null
        // Bit 0 is title and bit 1 is url; reading a key clears its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // For example, {"url": "x"} clears only bit 1 and leaves the mask at
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key clears the same bit again, so duplicates do not change which constructor
        // path is taken.
        if (mask0 == 0xfffffffc.toInt()) {
            return FacebookButton.Url(
                title = title,
                url = url,
            )
        }
        // Lookup the DEFAULT_CONSTRUCTOR (number of constructor parameters + MarkerObject) only when needed.
        val localConstructorRef: Constructor<FacebookButton.Url> = this.constructorRef
            ?: FacebookButton.Url::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructorRef.newInstance(
            title,
            url,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    /**
     * Stays null until the first object with a missing key needs the defaults constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookButton.Url>? = null

    override fun toJson(writer: JsonWriter, value_: FacebookButton.Url?) {
        // Callers that need null support must wrap the adapter in nullSafe().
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
