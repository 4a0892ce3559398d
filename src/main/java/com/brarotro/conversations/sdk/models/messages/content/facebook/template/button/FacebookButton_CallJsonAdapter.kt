/*
 * Converts FacebookButton.Call to and from a JSON object whose "title" and "payload" keys map to
 * title and phoneNumber. fromJson matches each key against a prepared options table and records in
 * a bitmask which keys appeared. It then calls the primary constructor when both keys were seen,
 * and otherwise calls the defaults constructor, which it looks up by reflection and caches. toJson
 * writes both keys through the same nullable string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookButton_CallJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookButton.Call>() {
    /**
     * Index order matters: selectName returns 0 for "title" and 1 for "payload", matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "payload")

    /**
     * One String adapter serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FacebookButton.Call").append(')')
    }

    override fun fromJson(reader: JsonReader): FacebookButton.Call {
        var title: String? = null
        var phoneNumber: String? = null
        // Bit 0 tracks title and bit 1 tracks phoneNumber; a bit left set means the key was absent
        // and that parameter takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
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
        // With both keys read, -1 loses bits 0 and 1 and equals 0xfffffffc. If only "title" was
        // read, the mask is 0xfffffffd and control falls through to the defaults constructor.
        if (mask0 == 0xfffffffc.toInt()) {
            return FacebookButton.Call(
                title = title,
                phoneNumber = phoneNumber,
            )
        }
        // Lookup the DEFAULT_CONSTRUCTOR (number of constructor parameters + MarkerObject) only when needed.
        val localConstructorRef: Constructor<FacebookButton.Call> = this.constructorRef
            ?: FacebookButton.Call::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells this constructor which arguments to replace with their declared defaults.
        return localConstructorRef.newInstance(
            title,
            phoneNumber,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    /**
     * Volatile so that a constructor found on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookButton.Call>? = null

    override fun toJson(writer: JsonWriter, value_: FacebookButton.Call?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
