/*
 * Converts FacebookContact to and from a JSON object keyed by "systemData", "applicationId" and
 * "userId". fromJson matches each name against options, whose index order fixes the when branches.
 * It decodes systemData through nullableSystemDataAdapter and both ids through the shared
 * nullableStringAdapter, clearing one bit of mask0 for each field seen. If every field was seen,
 * the constructor is called directly; otherwise the cached default-argument constructor receives
 * the mask. toJson writes all three keys in the same order.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookContact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("systemData", "applicationId",
            "userId")

    private val nullableSystemDataAdapter: JsonAdapter<SystemData?> =
        moshi.adapter(SystemData::class.java, emptySet(), "systemData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    @Volatile
    private var constructorRef: Constructor<FacebookContact>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookContact)"

    override fun fromJson(reader: JsonReader): FacebookContact {
        var systemData: SystemData? = null
        var applicationId: String? = null
        var userId: String? = null

        // Bits 0, 1 and 2 stand for systemData, applicationId and userId; a repeated key clears
        // the same bit again, and its later value overwrites the earlier one.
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
        // Example: JSON holding only "userId" leaves mask0 as ~0b100, which is not ~0b111, so the
        // reflective path runs and bits 0 and 1 make systemData and applicationId take their
        // defaults.
        return if (mask0 == 0b111.inv()) {
            FacebookContact(systemData = systemData, applicationId = applicationId, userId = userId)
        } else {
            val localConstructor = constructorRef
                ?: FacebookContact::class.java.getDeclaredConstructor(SystemData::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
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

    override fun toJson(writer: JsonWriter, value_: FacebookContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the writer, whose null setting decides whether they
        // appear in the output.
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
