/*
 * Converts ConversationCreateHints to and from a JSON object with three optional string keys.
 * fromJson reads the keys in any order and records which ones appeared in a bit mask. If every key
 * appeared, it calls the three-argument constructor. If any key was missing, it calls a reflective
 * defaults constructor, which it caches in constructorRef. toJson always writes all three keys in
 * a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// @formatter:off
public class ConversationCreateHintsJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationCreateHints>() {

    /**
     * The order of these names sets the indexes that selectName returns, so it must match the 0, 1
     * and 2 branches in fromJson and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentId", "queueId", "topic")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parentId")

    /**
     * Volatile so that a constructor looked up by one thread is seen by the others; two threads
     * may both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationCreateHints>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(ConversationCreateHints)")
    }

    override fun fromJson(reader: JsonReader): ConversationCreateHints {
        var parentId: String? = null
        var queueId: String? = null
        var topic: String? = null
        // Starts with every bit set. Bit i is cleared when the i-th option name is read, even if
        // its value is null, so an explicit null is passed on instead of being replaced by a
        // default.
        var mask1: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are dropped; a key that appears twice keeps
                    // its last value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    queueId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    topic = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

            }
        }
        reader.endObject()

        var constructorRef: Constructor<ConversationCreateHints>? = this.constructorRef
        // -8 is -1 with the low three bits cleared, so this branch runs only when all three keys
        // were seen. With only parentId and topic present, mask1 is -1 & ~1 & ~4 = -6, so the
        // reflective path runs, and the still-set bit 2 lets the constructor default queueId.
        return if (mask1 == -8) ConversationCreateHints(parentId, queueId, topic) else {
            if (constructorRef == null) {
                constructorRef = ConversationCreateHints::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            // The mask fills the Int slot and null fills the marker slot of the defaults
            // constructor.
            constructorRef.newInstance(parentId, queueId, topic, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationCreateHints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("queueId")
        nullableStringAdapter.toJson(writer, value_.queueId)
        writer.name("topic")
        nullableStringAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }
}
