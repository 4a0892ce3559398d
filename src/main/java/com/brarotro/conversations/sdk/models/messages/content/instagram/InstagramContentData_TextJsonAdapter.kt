/*
 * Converts InstagramContentData.Text to and from a JSON object with text and tag. fromJson
 * collects known names into locals and clears one mask bit when tag is read. After endObject it
 * calls the public constructor if tag was seen, or else the cached synthetic defaults constructor,
 * which fills the unset tag with its default. toJson writes text followed by tag.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes InstagramContentData.Text; "text" is required and may not be JSON null, "tag" may be absent or null.
 */
class InstagramContentData_TextJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContentData.Text>() {
    /**
     * Index 0 is text and 1 is tag; selectName gives -1 for names not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "tag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java, emptySet(),
        "tag")

    /**
     * Looked up by reflection only when some object omits tag, then kept; Volatile makes the
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramContentData.Text>? = null

    /**
     * Capacity 47 matches the result exactly: 21 characters of prefix, 25 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("InstagramContentData.Text").append(')') }

    override fun fromJson(reader: JsonReader): InstagramContentData.Text {
        var text_: String? = null
        var tag_: MessageTag? = null
        // -1 has every bit set, so each parameter starts as defaulted, and reading tag clears bit
        // 1. Example: {"text":"hi","tag":null} ends at 0xfffffffd and takes the direct constructor
        // with a null tag.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The last text value wins if the key repeats. JSON null throws unexpectedNull
                // immediately, while a missing key becomes missingProperty after the loop.
                0 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                1 -> {
                    tag_ = nullableMessageTagAdapter.fromJson(reader)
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
        if (mask0 == 0xfffffffd.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return InstagramContentData.Text(
                text = text_ ?: throw Util.missingProperty("text", "text", reader),
                tag = tag_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<InstagramContentData.Text> = this.constructorRef ?:
            InstagramContentData.Text::class.java.getDeclaredConstructor(String::class.java, MessageTag::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            text_ ?: throw Util.missingProperty("text", "text", reader),
            tag_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstagramContentData.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
