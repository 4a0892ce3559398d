/*
 * Converts ContactEmail to and from JSON objects with optional "email" and "type" keys, both read
 * and written by one shared String adapter. A two-bit mask records which keys appeared and decides
 * between the plain constructor and a cached reflective defaults constructor.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ContactEmail; every field is optional, "email", "type" may be absent or null.
 */
internal class ContactEmailJsonAdapter(moshi: Moshi) : JsonAdapter<ContactEmail>() {
    /**
     * Key order fixes the selectName index and the mask bit: "email" is 0 and "type" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "email")

    @Volatile
    private var constructorRef: Constructor<ContactEmail>? = null

    /**
     * 34 = 21 for "GeneratedJsonAdapter(" + 12 for "ContactEmail" + 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ContactEmail").append(')') }

    override fun fromJson(reader: JsonReader): ContactEmail {
        var email_: String? = null
        var type_: String? = null
        // Example: {"email":"a"} clears only bit 0, giving 0xfffffffe, so type falls to its null
        // default through the reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared, so both keys were seen.
        if (mask0 == 0xfffffffc.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return ContactEmail(
                email = email_,
                type = type_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<ContactEmail> = this.constructorRef ?:
            ContactEmail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For {} the mask stays -1 and both fields come out null.
        return localConstructor.newInstance(
            email_,
            type_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written email first, then type; null fields follow the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
