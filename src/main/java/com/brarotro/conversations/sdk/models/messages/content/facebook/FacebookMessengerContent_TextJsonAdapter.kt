/*
 * Reads and writes FacebookMessengerContent.Text as a JSON object with text and tag keys. fromJson
 * marks in a bit mask which keys it read. It calls the constructor directly when both appeared,
 * and otherwise calls the cached default-argument constructor, which supplies defaults. toJson
 * writes both keys in order.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FacebookMessengerContent_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookMessengerContent.Text>() {
    /**
     * selectName returns 0 for text and 1 for tag, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "text",
            "tag"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
        moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef:
        Constructor<FacebookMessengerContent.Text>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContent.Text)"

    override fun fromJson(reader: JsonReader): FacebookMessengerContent.Text {
        var text: String? = null
        var tag: MessageTag? = null
        // Bit 0 marks text and bit 1 marks tag. An explicit null still clears its bit, so null
        // replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared gives 0xffff_fffc. For example, an empty object {} leaves -1, so
        // both text and tag take their defaults through the reflective constructor.
        if (mask0 == 0xffff_fffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookMessengerContent.Text(
                    text = text,
                    tag = tag
                )
        }
        // The lookup is cached in constructorRef, so reflection runs once per adapter instance
        // unless two threads race on the first call.
        val localConstructor = constructorRef ?:
            FacebookMessengerContent.Text::class.java.getDeclaredConstructor(
                String::class.java,
                MessageTag::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            text,
            tag,
            mask0,
            null
        )
    }

    /**
     * The output holds text then tag, the same order as the options.
     */
    override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
