/*
 * Converts TelegramContentData.Audio to and from a JSON object with url and caption. fromJson
 * stores each known name in a local and clears a mask bit when caption is read. After endObject it
 * uses the public constructor if caption was seen. Otherwise it uses the synthetic defaults
 * constructor, looked up by reflection once and cached, so the absent caption takes its default.
 * toJson writes url, then caption.
 */
package com.brarotro.conversations.sdk.models.messages.content.telegram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes TelegramContentData.Audio; "url" is required and may not be JSON null, "caption" may be absent or null.
 */
class TelegramContentData_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<TelegramContentData.Audio>() {
    /**
     * Position in this list is the index selectName returns: 0 for url, 1 for caption, -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Requested from Moshi the same way as stringAdapter; only the declared nullable type differs,
     * letting a null caption pass through.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "caption")

    @Volatile
    private var constructorRef: Constructor<TelegramContentData.Audio>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TelegramContentData.Audio").append(')') }

    override fun fromJson(reader: JsonReader): TelegramContentData.Audio {
        var url_: String? = null
        var caption_: String? = null
        // Starting at -1 marks every parameter as defaulted, and reading caption clears bit 1.
        // Example: {"url":"a"} ends at -1, so the reflective constructor supplies caption's
        // default of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The last url wins on a repeated key. JSON null throws unexpectedNull here, while
                // an absent url throws missingProperty after the loop.
                0 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> {
                    caption_ = nullableStringAdapter.fromJson(reader)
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
            return TelegramContentData.Audio(
                url = url_ ?: throw Util.missingProperty("url", "url", reader),
                caption = caption_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<TelegramContentData.Audio> = this.constructorRef ?:
            TelegramContentData.Audio::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            url_ ?: throw Util.missingProperty("url", "url", reader),
            caption_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TelegramContentData.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        // Caption is always named; the writer's serializeNulls setting decides whether a null
        // caption is written or dropped.
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
