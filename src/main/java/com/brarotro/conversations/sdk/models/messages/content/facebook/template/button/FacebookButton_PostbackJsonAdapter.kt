/*
 * Converts FacebookButton.Postback to and from a JSON object with "title" and "payload" keys. The
 * "payload" key maps to postbackMessage. Reading walks the object once, collects the known keys,
 * skips the others, and notes which keys appeared in an int mask. That mask decides between a
 * direct constructor call and the reflected defaults constructor, which is cached after the first
 * lookup. Writing emits the two keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookButton_PostbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookButton.Postback>() {
    /**
     * Position in this table is the value that selectName returns: "title" gives 0 and "payload"
     * gives 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "payload")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FacebookButton.Postback").append(')')
    }

    override fun fromJson(reader: JsonReader): FacebookButton.Postback {
        var title: String? = null
        var postbackMessage: String? = null
        // Starts as all ones; reading a key clears its bit (title is bit 0, postbackMessage is bit
        // 1), so leftover set bits mark missing keys.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // The JSON key is "payload", but the value lands in postbackMessage.
                    postbackMessage = nullableStringAdapter.fromJson(reader)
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
        // Equality holds only if bits 0 and 1 were both cleared. For an empty object the mask
        // stays -1, so the defaults constructor supplies both values.
        if (mask0 == 0xfffffffc.toInt()) {
            return FacebookButton.Postback(
                title = title,
                postbackMessage = postbackMessage,
            )
        }
        // Lookup the DEFAULT_CONSTRUCTOR (number of constructor parameters + MarkerObject) only when needed.
        val localConstructorRef: Constructor<FacebookButton.Postback> = this.constructorRef
            ?: FacebookButton.Postback::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructorRef.newInstance(
            title,
            postbackMessage,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    /**
     * The cached constructor is shared by every fromJson call on this adapter instance.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookButton.Postback>? = null

    override fun toJson(writer: JsonWriter, value_: FacebookButton.Postback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        // "payload" is written from postbackMessage, mirroring how fromJson reads it.
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value_.postbackMessage)
        writer.endObject()
    }
}
