/*
 * Converts QueueViewCount to and from a JSON object with keys queueId and count, handing each
 * value to a nullable adapter from the given Moshi. Reading records in a bit mask which keys
 * appeared, and uses that mask to choose between the plain constructor and a cached defaults
 * constructor. Unknown keys are skipped. Writing always emits both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QueueViewCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueueViewCount>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("QueueViewCount").append(')')
    }
    /**
     * selectName returns the index in this list, so 0 means queueId, 1 means count and -1 any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queueId", "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "queueId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<QueueViewCount>? = null

    public override fun fromJson(reader: JsonReader): QueueViewCount {
        var queueId: String? = null
        var count: Int? = null
        // Every bit starts set, and a bit is cleared when its key is read, even when the value is
        // a JSON null. A set bit therefore marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    queueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 cleared, meaning both keys appeared. With only count present
        // the mask is -3, so bit 0 tells the constructor below to default queueId.
        if (mask0 == -4) {
            return QueueViewCount(
                queueId = queueId,
                count = count
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = QueueViewCount::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                queueId,
                count,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: QueueViewCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queueId")
        nullableStringAdapter.toJson(writer, value_.queueId)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
