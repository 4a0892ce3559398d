/*
 * Converts CustomViewSort to and from a JSON object with keys sortBy and sortType, both read and
 * written through a single nullable string adapter. Reading clears one mask bit per key found.
 * Unless both keys were found, it builds the object through a cached reflective constructor that
 * fills the absent properties with their defaults.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomViewSortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomViewSort>() {

    /**
     * sortBy is index 0 and clears bit 0; sortType is index 1 and clears bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sortBy", "sortType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sortBy"
    )
    /**
     * Set by the first read that lacks a key and reused by later reads; volatile so other threads
     * see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<CustomViewSort>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomViewSort)"

    override fun fromJson(reader: JsonReader): CustomViewSort {
        // Each bit that stays set marks a property absent from the JSON, to be filled with its default
        var maskValue = -1
        var sortByValue: String? = null
        var sortTypeValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the two options gives -1 and is skipped together with its value; a key
            // given with JSON null still clears its bit.
            when (reader.selectName(options)) {
                0 -> {
                    sortByValue = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    sortTypeValue = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both low bits were cleared, so both keys appeared. For {"sortBy":"x"}
        // the mask ends as 0xFFFFFFFD, so the constructor taking two strings, the mask and a null
        // marker runs and sortType takes its default.
        return if (maskValue == 0xFFFFFFFC.toInt()) {
            CustomViewSort(sortByValue, sortTypeValue)
        } else {
            (constructorRef ?: CustomViewSort::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(sortByValue, sortTypeValue, maskValue, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomViewSort?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes both keys in options order, passing null values to the adapter as well.
        writer.beginObject()
        writer.name("sortBy")
        nullableStringAdapter.toJson(writer, value.sortBy)
        writer.name("sortType")
        nullableStringAdapter.toJson(writer, value.sortType)
        writer.endObject()
    }
}
