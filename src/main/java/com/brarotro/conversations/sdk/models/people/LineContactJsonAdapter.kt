/*
 * Maps LineContact to and from a JSON object with the keys "systemData", "applicationId" and
 * "userId". Names are resolved through options by index, and unmatched names are skipped with
 * their values. Each known value is decoded by the matching nullable adapter while its bit is
 * cleared in mask0. A complete object goes straight to the constructor; a partial one goes through
 * a default-argument constructor that is looked up once and kept in constructorRef. toJson emits
 * the three keys in declaration order.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineContact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("systemData", "applicationId",
            "userId")

    private val nullableSystemDataAdapter: JsonAdapter<SystemData?> =
        moshi.adapter(SystemData::class.java, emptySet(), "systemData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    @Volatile
    private var constructorRef: Constructor<LineContact>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LineContact)"

    override fun fromJson(reader: JsonReader): LineContact {
        var systemData: SystemData? = null
        var applicationId: String? = null
        var userId: String? = null

        // -1 has every bit set, so any field never seen keeps its bit and is later treated as a
        // request for its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    systemData = nullableSystemDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1.inv()
                }

                1 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10.inv()
                }

                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with "systemData" and "userId" clears bits 0 and 2, giving ~0b101, not
        // ~0b111, so newInstance runs and applicationId takes its default.
        return if (mask0 == 0b111.inv()) {
            LineContact(systemData = systemData, applicationId = applicationId, userId = userId)
        } else {
            val localConstructor = constructorRef
                ?: LineContact::class.java.getDeclaredConstructor(SystemData::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                systemData,
                applicationId,
                userId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemData")
        nullableSystemDataAdapter.toJson(writer, value_.systemData)
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value_.applicationId)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
