/*
 * Converts InstagramContent.Url to and from a JSON object with the keys "url", "tag" and "mid".
 * fromJson reads each known key through a shared child adapter and records in a bitmask which keys
 * it saw. It then builds the object either with the plain constructor or through a cached
 * reflective constructor that fills in defaults. toJson writes the same three keys in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InstagramContent_UrlJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.Url>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InstagramContent.Url").append(')')
    }

    /**
     * The option order sets the index that selectName returns: 0 for "url", 1 for "tag" and 2 for
     * "mid"; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "tag", "mid")

    /**
     * One string adapter serves both "url" and "mid".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "url")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<InstagramContent.Url>? = null

    public override fun fromJson(reader: JsonReader): InstagramContent.Url {
        var url: String? = null
        var tag: MessageTag? = null
        var mid: String? = null

        reader.beginObject()
        // Every bit starts set, and reading parameter i clears bit i; a key that is present with a
        // JSON null still clears its bit, so an explicit null replaces the default.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1).inv()
                }
                1 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                2 -> {
                    mid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are cleared, so all three keys were seen; for
        // example, with only "url" read the mask is 0xfffffffe, and bits 1 and 2 tell the defaults
        // constructor to use defaults for tag and mid.
        if (mask1 == 0xfffffff8.toInt()) {
            // All parameters with reflection-compatible type are arguments in the same sequence
            // as the properties are declared
            return InstagramContent.Url(
                        url = url,
                        tag = tag,
                        mid = mid
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InstagramContent.Url> =
                        this.constructorRef ?:
                        (InstagramContent.Url::class.java.getDeclaredConstructor(String::class.java,
                        MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // Layout is the three field values, then the mask, then the marker slot, which is
            // passed as null.
            val arguments: Array<Any?> = arrayOfNulls<Any?>(5)
            arguments[0] = url
            arguments[1] = tag
            arguments[2] = mid
            arguments[3] = mask1
            arguments[4] = null
            return localConstructor.newInstance(*arguments)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: InstagramContent.Url?) {
        // A null value is rejected here, so nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether the writer keeps a null entry
        // depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
