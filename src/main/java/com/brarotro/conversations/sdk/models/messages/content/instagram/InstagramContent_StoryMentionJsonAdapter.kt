/*
 * Converts StoryMention content to and from a JSON object with the keys url, tag and mid. On read,
 * values are collected in local variables and a bit mask notes which keys were present. A complete
 * object goes straight to the constructor; a partial one goes through a reflectively located
 * defaults constructor, which is cached in constructorRef. On write, the three keys are emitted in
 * a fixed order through nullable adapters.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent.StoryMention
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstagramContent_StoryMentionJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstagramContent.StoryMention>() {
    /**
     * Branch indices in fromJson depend on this order: url is 0, tag is 1 and mid is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "tag", "mid")

    /**
     * Both url and mid are read and written through this single string adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    /**
     * Stays null until the first partial object is parsed, and is then reused; volatile publishes
     * the cached constructor to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StoryMention>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(InstagramContent.StoryMention)"

    public override fun fromJson(reader: JsonReader): StoryMention {
        var result0: String? = null
        var result1: MessageTag? = null
        var result2: String? = null
        // Each key read clears one bit: url clears 0x1, tag 0x2 and mid 0x4. Only the bits that
        // remain set tell the constructor to use a default.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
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
        // A complete object gives 0xfffffff8, with the three low bits cleared. {"tag":null} gives
        // 0xfffffffd instead: tag is passed as null, and url and mid take their defaults.
        return if (mask0 == 0xfffffff8.toInt())  {
            StoryMention(
                url = result0,
                tag = result1,
                mid = result2
            )
        } else {
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            val localConstructor =
                this.constructorRef ?: StoryMention::class.java.getDeclaredConstructor(
                    String::class.java, MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed unchanged; its high bits are set but only the low three
            // correspond to parameters.
            localConstructor.newInstance(result0, result1, result2, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: StoryMention?): Unit {
        // Callers that need to write a null StoryMention must wrap this adapter with nullSafe, as
        // the message states.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tag")
        this.nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        this.nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
