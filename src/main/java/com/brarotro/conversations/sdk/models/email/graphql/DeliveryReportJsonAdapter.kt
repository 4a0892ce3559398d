/*
 * Converts DeliveryReport to and from Moshi JSON objects. fromJson reads the object once, sends
 * each known key through a nullable adapter for its type and clears one mask bit per key seen. If
 * every key appeared, it calls the ordinary constructor. Otherwise it calls Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * all five keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class DeliveryReportJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryReport>() {
    /**
     * selectName returns the position of a key in this list, from 0 for statusReason to 4 for
     * destination. The when branches and the mask bits depend on that order, so reordering it
     * means reordering them too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusReason", "errorCode", "seenAt", "deliveredAt", "destination")

    /**
     * Uses the boxed Integer type so that a JSON null decodes. This one adapter serves both
     * statusReason and errorCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "statusReason")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "seenAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "destination")

    @Volatile
    private var constructorRef: Constructor<DeliveryReport>? = null

    /**
     * The capacity 36 is the exact length: 21 characters of prefix, 14 of class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("DeliveryReport").append(')')
        }

    override fun fromJson(reader: JsonReader): DeliveryReport {
        var result: DeliveryReport? = null
        // Starts with all bits set. Bit i is cleared once key i is read, so a bit still set marks
        // a field that stays at its default.
        var mask0 = -1

        var statusReason: Int? = null
        var errorCode: Int? = null
        var seenAt: OffsetDateTime? = null
        var deliveredAt: OffsetDateTime? = null
        var destination: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear.
                    statusReason = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    seenAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deliveredAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    destination = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the five low bits clear, which means every key appeared; a JSON
        // null counts as appearing. Example: with only statusReason and destination present, -1 &
        // ~1 & ~16 = 0xffffffee, so the else path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            result = DeliveryReport(
                statusReason = statusReason,
                errorCode = errorCode,
                seenAt = seenAt,
                deliveredAt = deliveredAt,
                destination = destination
            )
        } else {
            // Looks up the constructor that takes the five fields, an int mask and the marker.
            // newInstance passes mask0 and a null marker, so the fields that were not read take
            // their null defaults.
            @Suppress("UNCHECKED_CAST")
            val constructorToUse = constructorRef
                ?: DeliveryReport::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    constructorRef = this
                }
            result = constructorToUse.newInstance(
                statusReason,
                errorCode,
                seenAt,
                deliveredAt,
                destination,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryReport?) {
        // A null report is rejected here; callers who need null support wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusReason")
        nullableIntAdapter.toJson(writer, value_.statusReason)

        writer.name("errorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)

        writer.name("seenAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.seenAt)

        writer.name("deliveredAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.deliveredAt)

        writer.name("destination")
        nullableStringAdapter.toJson(writer, value_.destination)

        writer.endObject()
    }
}
