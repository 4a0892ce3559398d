/*
 * Maps TransferQueue to and from JSON with Moshi. fromJson collects the four optional keys into
 * locals and a presence mask, and skips unknown keys. It builds the object directly when all four
 * keys appeared, or through the cached Kotlin defaults constructor otherwise. toJson writes all
 * four names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.queue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("OVERRIDE_DEPRECATION")
public class TransferQueueJsonAdapter(moshi: Moshi) : JsonAdapter<TransferQueue>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "queueId",
        "queueName",
        "active",
        "autoAssignmentEnabled"
    )
    /**
     * One adapter serves both string fields, queueId and queueName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "queueId"
    )

    /**
     * javaObjectType gives the boxed Boolean, so JSON null maps to a null field and the type
     * matches the constructor's Boolean? parameters.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )

    @Volatile
    private var constructorRef: Constructor<TransferQueue>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TransferQueue").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferQueue {
        reader.beginObject()
        var queueId: String? = null
        var queueName: String? = null
        var active: Boolean? = null
        var autoAssignmentEnabled: Boolean? = null
        // Bit i stands for option index i; it starts set and is cleared when that key is read,
        // whether its value is null or not.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    queueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    queueName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    autoAssignmentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Keys outside the options table are dropped together with their whole value,
                    // nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, meaning all four keys appeared. For example,
        // only queueId and active present gives 0xfffffffa, with bits 1 and 3 set, so queueName
        // and autoAssignmentEnabled fall back to their null defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return TransferQueue(
                queueId = queueId,
                queueName = queueName,
                active = active,
                autoAssignmentEnabled = autoAssignmentEnabled,
            )
        } else {
             // The parameter types must match the declared ones exactly, followed by the mask int
             // and the marker; the result is kept in constructorRef for later calls.
             val localConstructor: Constructor<TransferQueue> =
            constructorRef ?: TransferQueue::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
			return localConstructor.newInstance(
				queueId,
				queueName,
				active,
				autoAssignmentEnabled,
				mask0,
				null
			)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransferQueue?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe
        // handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queueId")
        nullableStringAdapter.toJson(writer, value_.queueId)
        writer.name("queueName")
        nullableStringAdapter.toJson(writer, value_.queueName)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("autoAssignmentEnabled")
        nullableBooleanAdapter.toJson(writer, value_.autoAssignmentEnabled)
        writer.endObject()
    }
}
