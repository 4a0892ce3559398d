/*
 * Converts CustomContextCard values to and from JSON objects with twelve optional properties,
 * handing each value to one of four shared Moshi adapters that are built once in the constructor.
 * fromJson walks the object once, stores each recognized property and records in a bit mask which
 * ones appeared. If all twelve appeared it calls the primary constructor; otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached, so absent properties take
 * their declared defaults. toJson emits every property in a fixed order.
 */
package com.brarotro.conversations.sdk.models.contextcards


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

import java.lang.reflect.Constructor

class CustomContextCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomContextCard>() {
    /**
     * Order matters: selectName returns the index of a name in this list, and fromJson maps index
     * i to the property whose mask bit is 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "httpMethod",
        "webhookUrl",
        "authorizationHeader",
        "headers",
        "template",
        "enabled",
        "createdAt",
        "updatedAt",
        "testData",
        "buttonName",
    )

    @Suppress("PropertyName")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * This one adapter reads and writes all eight String properties, not only name.
     */
    @Suppress("PropertyName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Suppress("PropertyName")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Shared by createdAt and updatedAt. Moshi has no built-in java.time adapter, so the Moshi
     * instance given here must supply one for OffsetDateTime or construction of this adapter
     * fails.
     */
    @Suppress("PropertyName")
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    /**
     * Caches the default-argument constructor, looked up on the first read that misses a property.
     * It is volatile so other threads see it once set; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomContextCard>? = null

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(CustomContextCard)") }

    override fun fromJson(reader: JsonReader): CustomContextCard {
        // Each property read clears its bit; any bit still set means the default value is used.
        var mask = -1
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var httpMethod: String? = null
        var webhookUrl: String? = null
        var authorizationHeader: String? = null
        var headers: String? = null
        var template: String? = null
        var enabled: Boolean? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var testData: String? = null
        var buttonName: String? = null
        // Names not in options give -1, and their values are skipped. A repeated name is read
        // again, and the later value wins.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = nullableIntAdapter.fromJson(reader)
                // Clears bit 0, for id. A JSON null still clears the bit, so an explicit null is
                // passed instead of the property's default.
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                name = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                httpMethod = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                webhookUrl = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
                authorizationHeader = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffffef.toInt()
            }
            5 -> {
                headers = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffffdf.toInt()
            }
            6 -> {
                template = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffffbf.toInt()
            }
            7 -> {
                enabled = nullableBooleanAdapter.fromJson(reader)
                mask = mask and 0xffffff7f.toInt()
            }
            8 -> {
                createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                mask = mask and 0xfffffeff.toInt()
            }
            9 -> {
                updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                mask = mask and 0xfffffdff.toInt()
            }
            10 -> {
                testData = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffbff.toInt()
            }
            11 -> {
                buttonName = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffff7ff.toInt()
            }
        }
        reader.endObject()
        // 0xfffff000 has the low twelve bits clear, so this branch runs only when every property
        // appeared. For example, an object with only id and name leaves mask at 0xfffffffc, with
        // bits 2 to 11 set, and takes the reflective path.
        val localResult: CustomContextCard = if (mask == 0xfffff000.toInt()) {
            CustomContextCard(
                id = id,
                name = name,
                httpMethod = httpMethod,
                webhookUrl = webhookUrl,
                authorizationHeader = authorizationHeader,
                headers = headers,
                template = template,
                enabled = enabled,
                createdAt = createdAt,
                updatedAt = updatedAt,
                testData = testData,
                buttonName = buttonName,
            )
        } else {
            // The parameter types must match the declared ones exactly, followed by the int mask
            // and the marker type; getDeclaredConstructor throws NoSuchMethodException otherwise.
            val localConstructor = constructorRef
                ?: CustomContextCard::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each parameter whose mask bit is still set is replaced by its default, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                name,
                httpMethod,
                webhookUrl,
                authorizationHeader,
                headers,
                template,
                enabled,
                createdAt,
                updatedAt,
                testData,
                buttonName,
                mask,
                null
            )
        }
        return localResult
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomContextCard?
    ) {
        // Null input is refused rather than written as JSON null; callers that need null output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All twelve names are written every time. A null value is either left out or written as
        // null, depending on the writer's serializeNulls setting.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("httpMethod")
        nullableStringAdapter.toJson(writer, value_.httpMethod)
        writer.name("webhookUrl")
        nullableStringAdapter.toJson(writer, value_.webhookUrl)
        writer.name("authorizationHeader")
        nullableStringAdapter.toJson(writer, value_.authorizationHeader)
        writer.name("headers")
        nullableStringAdapter.toJson(writer, value_.headers)
        writer.name("template")
        nullableStringAdapter.toJson(writer, value_.template)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("testData")
        nullableStringAdapter.toJson(writer, value_.testData)
        writer.name("buttonName")
        nullableStringAdapter.toJson(writer, value_.buttonName)
        writer.endObject()
    }
}
