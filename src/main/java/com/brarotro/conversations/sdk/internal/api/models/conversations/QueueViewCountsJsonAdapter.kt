/*
 * Converts QueueViewCounts to and from a JSON object whose only known key is "agentQueueCounts",
 * handing the list to Moshi's adapter for List<QueueViewCount> and skipping any other key with its
 * value. fromJson tracks in mask0 whether the key was read and chooses between the primary
 * constructor and the Kotlin defaults constructor found by reflection. toJson always emits the
 * key.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.conversations.views.QueueViewCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueueViewCountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueueViewCounts>() {
    /**
     * 37 is the exact length of "GeneratedJsonAdapter(QueueViewCounts)": 21 + 15 + 1.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("QueueViewCounts").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("agentQueueCounts")

    private val agentQueueCountsAdapter: JsonAdapter<List<QueueViewCount>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            QueueViewCount::class.java), emptySet(), "agentQueueCounts")

    @Volatile
    private var cachedConstructor: Constructor<QueueViewCounts>? = null

    public override fun fromJson(reader: JsonReader): QueueViewCounts {
        var agentQueueCounts: List<QueueViewCount>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agentQueueCounts = agentQueueCountsAdapter.fromJson(reader)
                    // mask0 goes from -1 to -2 here; any JSON value, null included, counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            QueueViewCounts(
                agentQueueCounts = agentQueueCounts
            )
        } else {
            // Reached only for objects without the key. For example, {} leaves mask0 at -1, whose
            // set bit 0 makes the constructor use the default null. The looked-up constructor is
            // stored for later calls.
            val localConstructor: Constructor<QueueViewCounts> =
                this.cachedConstructor ?: QueueViewCounts::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                agentQueueCounts,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: QueueViewCounts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agentQueueCounts")
        agentQueueCountsAdapter.toJson(writer, value_.agentQueueCounts)
        writer.endObject()
    }
}
