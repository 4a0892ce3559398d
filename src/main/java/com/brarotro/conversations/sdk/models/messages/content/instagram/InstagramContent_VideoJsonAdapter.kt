/*
 * Converts InstagramContent.Video to and from a JSON object with the keys "caption", "url", "tag"
 * and "mid". fromJson walks the object and matches each name to an index in options. It stores the
 * decoded value and clears that index's bit in a mask, so the mask records which keys appeared.
 * When all four keys appeared, the object is built directly. Otherwise a reflective defaults
 * constructor, cached in constructorRef, gets the mask so that missing fields keep their declared
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InstagramContent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.Video>()
        {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InstagramContent.Video").append(')')
    }

    /**
     * selectName returns these indexes: 0 caption, 1 url, 2 tag, 3 mid; the branches below must
     * keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "url", "tag", "mid")

    /**
     * This single string adapter decodes and encodes caption, url and mid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "caption")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<InstagramContent.Video>? = null

    public override fun fromJson(reader: JsonReader): InstagramContent.Video {
        var caption: String? = null
        var url: String? = null
        var tag: MessageTag? = null
        var mid: String? = null

        reader.beginObject()
        // The mask starts with all bits set; each key read clears its own bit, even when the JSON
        // value is null.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1).inv()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                2 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                3 -> {
                    mid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 to 3 cleared, meaning every key was present; for example, reading
        // only caption and url gives 0xfffffffc, so bits 2 and 3 make tag and mid take their
        // defaults.
        if (mask1 == 0xfffffff0.toInt()) {
            // All parameters with reflection-compatible type are arguments in the same sequence
            // as the properties are declared
            return InstagramContent.Video(
                        caption = caption,
                        url = url,
                        tag = tag,
                        mid = mid
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InstagramContent.Video> =
                        this.constructorRef ?:
                        (InstagramContent.Video::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // Slots hold caption, url, tag and mid, then the mask, then a null marker slot to
            // match the constructor signature looked up above.
            val arguments: Array<Any?> = arrayOfNulls<Any?>(6)
            arguments[0] = caption
            arguments[1] = url
            arguments[2] = tag
            arguments[3] = mid
            arguments[4] = mask1
            arguments[5] = null
            return localConstructor.newInstance(*arguments)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: InstagramContent.Video?) {
        // Null input is refused; callers must wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four names are emitted; a null value's entry is kept or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
