/*
 * Moshi adapter that turns a JSON object into TransferQueues and back. fromJson reads the three
 * known keys in any order and skips all others. It records which keys appeared in a bit mask, and
 * that mask picks between the direct constructor and a reflective one that fills in defaults.
 * toJson always writes all three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.queue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferQueuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferQueues>() {
    /**
     * Index order here fixes what selectName returns: 0 is elements, 1 is total and 2 is
     * totalPages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "total",
        "totalPages")

    private val queuesAdapter: JsonAdapter<List<TransferQueue>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransferQueue::class.java),
            emptySet(), "queues")

    /**
     * Serves both total and totalPages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "total")

    /**
     * Caches the reflective constructor after its first lookup; volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<TransferQueues>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TransferQueues").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferQueues {
        var queues: List<TransferQueue>? = null
        var total: Int? = null
        var totalPages: Int? = null
        // Starts with every bit set; reading a key clears its own bit, even when the value is JSON
        // null.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    queues = this.queuesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    total = this.intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    totalPages = this.intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals this value only when all three keys appeared; for example, with only total
        // present the mask stays 0xfffffffd, so the reflective path runs.
        if (mask == 0xfffffff8.toInt()) {
            return TransferQueues(queues, total, totalPages)
        } else {
            // The constructor that takes the mask and a marker applies declared defaults to each
            // field whose bit is still set.
            val localConstructor: Constructor<TransferQueues> = this.constructorRef ?:
                TransferQueues::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(queues, total, totalPages, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TransferQueues?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        this.queuesAdapter.toJson(writer, value.queues)
        writer.name("total")
        this.intAdapter.toJson(writer, value.total)
        writer.name("totalPages")
        this.intAdapter.toJson(writer, value.totalPages)
        writer.endObject()
    }
}
