/*
 * Converts Share content to and from a JSON object with the keys url, tag and mid. fromJson reads
 * the keys in any order and records in a bit mask which ones appeared. If all three appeared it
 * calls the plain constructor; otherwise it uses a defaults-aware constructor, found by reflection
 * once and kept in constructorRef. toJson writes the three keys in a fixed order and hands each
 * value to a nullable adapter fetched from the Moshi instance at construction.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent.Share
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstagramContent_ShareJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstagramContent.Share>() {
    /**
     * The order of these names must match the branches in fromJson: selectName gives 0 for url, 1
     * for tag, 2 for mid and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "tag", "mid")

    /**
     * One adapter serves both url and mid, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    /**
     * Holds the reflective constructor after its first lookup. It is volatile so a lookup made on
     * one thread is seen by others; concurrent first calls may each look it up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Share>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(InstagramContent.Share)"

    public override fun fromJson(reader: JsonReader): Share {
        var result0: String? = null
        var result1: MessageTag? = null
        var result2: String? = null
        // All bits start set, and each key that is read clears its own bit. A key present with a
        // JSON null still counts as supplied, so it yields null rather than the default.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mask0 = mask0 and 0xfffffffe.toInt()
                    // If a key appears twice, the later value overwrites the earlier one.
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
        // Reading all three keys leaves 0xfffffff8, with the low three bits cleared. For example,
        // {"url":"a"} leaves 0xfffffffe: the tag and mid bits stay set, so the else branch fills
        // in their defaults. For {}, the mask stays -1 and every property gets its default.
        return if (mask0 == 0xfffffff8.toInt())  {
            Share(
                url = result0,
                tag = result1,
                mid = result2
            )
        } else {
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = this.constructorRef ?: Share::class.java.getDeclaredConstructor(
                    String::class.java, MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take defaults, and the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(result0, result1, result2, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Share?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its value is null; whether a null then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tag")
        this.nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        this.nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
