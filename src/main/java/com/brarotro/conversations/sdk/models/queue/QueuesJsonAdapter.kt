/*
 * Converts between JSON objects and Queues using Moshi. fromJson reads keys through the option
 * table into locals and records in a bit mask which keys appeared. It then builds the value with
 * the plain constructor, or, when a key was absent, through Kotlin's defaults constructor, which
 * is found by reflection and cached. toJson writes both fields back under the same names through
 * the same nested adapters.
 */
package com.brarotro.conversations.sdk.models.queue

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("OVERRIDE_DEPRECATION")
public class QueuesJsonAdapter(moshi: Moshi) : JsonAdapter<Queues>() {

    /**
     * Key order sets the index selectName returns (0 for queues, 1 for pagination), and that index
     * also picks the mask bit to clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "queues",
        "pagination"
    )
    private val nullableListOfQueueAdapter: JsonAdapter<List<Queue>?> =
        moshi.adapter<List<Queue>?>(
            Types.newParameterizedType(
                List::class.java,
                Queue::class.java
            ),
            emptySet(),
            "queues"
        )

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(
        Pagination::class.java,
        emptySet(),
        "pagination"
    )

    /**
     * Holds the cached defaults constructor; two threads may both look it up, and whichever stores
     * last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Queues>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Queues").append(')')
    }

    override fun fromJson(reader: JsonReader): Queues {
        reader.beginObject()
        var queues: List<Queue>? = null
        var pagination: Pagination? = null
        // All bits set means every parameter uses its default; each key read clears its bit, so a
        // repeated key overwrites the local but leaves the mask unchanged.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    queues = nullableListOfQueueAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys appeared. For example, only queues present gives
        // -1 with bit 0 cleared, 0xfffffffe; bit 1 stays set, so the defaults constructor runs and
        // pagination takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return Queues(
                queues = queues,
                pagination = pagination,
            )
        } else {
             val localConstructor: Constructor<Queues> = constructorRef ?: Queues::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    Pagination::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                queues,
                pagination,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Queues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queues")
        nullableListOfQueueAdapter.toJson(writer, value_.queues)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
