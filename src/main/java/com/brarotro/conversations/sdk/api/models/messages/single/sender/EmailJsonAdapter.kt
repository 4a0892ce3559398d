/*
 * Serializes Email as a JSON object with "email" and "type", using field adapters obtained from
 * Moshi. fromJson tracks which keys were present so that absent ones fall back to the class
 * defaults, and it rejects a null type. toJson requires a non-null value and always writes both
 * keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Email>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val singleMessageSenderTypeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Email>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Email)"

    public override fun fromJson(reader: JsonReader): Email {
        var email: String? = null
        var type: SingleMessageSenderType? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A name not listed in options is dropped together with its whole value, even
                    // a nested object or array, so that reading can continue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is stored as null, and its mask bit is still cleared, so
                    // the result keeps that null.
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    type = this.singleMessageSenderTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys were present, so type is non-null here. The non-null
        // assertion relies on the null check made when "type" was read.
        return if (mask0 == 0xfffffffc.toInt()) {
            Email(
                email = email,
                type = type!!
            )
        } else {
            val localConstructor: Constructor<Email> = this.constructorRef ?:
                    Email::class.java.getDeclaredConstructor(String::class.java,
                            SingleMessageSenderType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed as the int argument, so every bit still set gives the parameter
            // at that position its default value.
            localConstructor.newInstance(email, type, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Email?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("type")
        this.singleMessageSenderTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
