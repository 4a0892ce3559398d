/*
 * Converts Text content to and from a JSON object with the keys text, showPreviewUrl, tag and mid.
 * Unlike the other content adapters it tracks four properties, including a nullable Boolean.
 * fromJson clears one of four mask bits per key seen and checks the mask: a complete object is
 * built directly, otherwise a cached reflective constructor applies defaults for the missing keys.
 * toJson writes all four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstagramContent_TextJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstagramContent.Text>() {
    /**
     * selectName maps text to 0, showPreviewUrl to 1, tag to 2 and mid to 3, and the branches in
     * fromJson rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "showPreviewUrl", "tag",
            "mid")

    /**
     * This adapter is shared by text and mid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * javaObjectType selects the boxed Boolean, so JSON null can be read as null rather than
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "showPreviewUrl")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    /**
     * Cached after the first parse that lacks a key; volatile lets other threads see it once
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<Text>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(InstagramContent.Text)"

    public override fun fromJson(reader: JsonReader): Text {
        var result0: String? = null
        var result1: Boolean? = null
        var result2: MessageTag? = null
        var result3: String? = null
        // Four bits are tracked here: text 0x1, showPreviewUrl 0x2, tag 0x4 and mid 0x8. A key
        // read with a null value still clears its bit.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mask0 = mask0 and 0xfffffffe.toInt()
                    result0 = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    mask0 = mask0 and 0xfffffffd.toInt()
                    // A null here is kept as null and does not fall back to the default.
                    result1 = this.nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    mask0 = mask0 and 0xfffffffb.toInt()
                    result2 = this.nullableMessageTagAdapter.fromJson(reader)
                }
                3 -> {
                    mask0 = mask0 and 0xfffffff7.toInt()
                    result3 = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // All four keys read leaves 0xfffffff0. For example, {"text":"hi"} clears only bit 0,
        // giving 0xfffffffe, so showPreviewUrl, tag and mid take their defaults through the
        // reflective constructor.
        return if (mask0 == 0xfffffff0.toInt())  {
            Text(
                text = result0,
                showPreviewUrl = result1,
                tag = result2,
                mid = result3
            )
        } else {
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = this.constructorRef ?: Text::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaObjectType, MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Four values, then the mask, then null for the marker: a mismatch in count or order
            // with the lookup above fails at call time.
            localConstructor.newInstance(result0, result1, result2, result3, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Text?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("showPreviewUrl")
        // A null showPreviewUrl is emitted only if the writer serializes nulls; otherwise the key
        // is left out.
        this.nullableBooleanAdapter.toJson(writer, value_.showPreviewUrl)
        writer.name("tag")
        this.nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        this.nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
