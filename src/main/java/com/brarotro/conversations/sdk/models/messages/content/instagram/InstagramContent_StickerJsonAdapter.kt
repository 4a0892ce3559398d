/*
 * Converts Sticker content to and from a JSON object with the keys sticker, tag and mid. fromJson
 * walks the object, keeping each known value and clearing one mask bit per key seen. The final
 * mask decides whether the plain constructor is called, or a reflectively found constructor that
 * applies defaults for the keys that never appeared. That second constructor is cached in
 * constructorRef after its first use. toJson emits the same three keys in a fixed order through
 * nullable adapters fetched from Moshi.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent.Sticker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstagramContent_StickerJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstagramContent.Sticker>() {
    /**
     * selectName returns the position in this list (sticker 0, tag 1, mid 2), so reordering it
     * without changing the branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sticker", "tag", "mid")

    /**
     * This adapter is reused for both sticker and mid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sticker")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    /**
     * Caches the reflective constructor so getDeclaredConstructor runs only until one call has
     * stored it; volatile makes that stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Sticker>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(InstagramContent.Sticker)"

    public override fun fromJson(reader: JsonReader): Sticker {
        var result0: String? = null
        var result1: MessageTag? = null
        var result2: String? = null
        // Starts as -1 with every bit set. Bit 0 stands for sticker, bit 1 for tag and bit 2 for
        // mid, and each is cleared when its key is read, even if the value is null.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Any key outside the options list is dropped along with its whole value,
                    // including nested objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mask0 = mask0 and 0xfffffffe.toInt()
                    result0 = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    mask0 = mask0 and 0xfffffffd.toInt()
                    result1 = this.nullableMessageTagAdapter.fromJson(reader)
                }
                2 -> {
                    mask0 = mask0 and 0xfffffffb.toInt()
                    result2 = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"sticker":"s","mid":"m"} clears bits 0 and 2, giving 0xfffffffa. That
        // differs from 0xfffffff8, so tag falls back to its default through the reflective
        // constructor.
        return if (mask0 == 0xfffffff8.toInt())  {
            Sticker(
                sticker = result0,
                tag = result1,
                mid = result2
            )
        } else {
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = this.constructorRef ?: Sticker::class.java.getDeclaredConstructor(
                    String::class.java, MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order: the three values, then the mask
            // of parameters that still need defaults, then null for the marker.
            localConstructor.newInstance(result0, result1, result2, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Sticker?): Unit {
        // A null Share is refused here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sticker")
        this.nullableStringAdapter.toJson(writer, value_.sticker)
        writer.name("tag")
        this.nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        this.nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
