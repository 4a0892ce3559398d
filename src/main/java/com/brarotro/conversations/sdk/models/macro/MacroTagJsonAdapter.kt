/*
 * Reads and writes MacroTag as a JSON object with the keys id, name, createdAt and updatedAt. The
 * two text keys share one nullable string adapter, and the two timestamps share one nullable
 * OffsetDateTime adapter. Reading skips unknown keys and keeps the last value for a repeated key.
 * A bit mask records which keys appeared, and it decides between the primary constructor and a
 * cached reflected defaults constructor.
 */
package com.brarotro.conversations.sdk.models.macro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class MacroTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MacroTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "createdAt", "updatedAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(MacroTag)"

    override fun fromJson(reader: JsonReader): MacroTag {
        // Every bit starts set; key index i clears bit i, even when the value is an explicit JSON
        // null.
        var _mask = -1
        var id: String? = null

        var name: String? = null

        var createdAt: OffsetDateTime? = null

        var updatedAt: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                2 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                3 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four keys seen leaves 0xfffffff0. For example, an object with only id and name gives
        // 0xfffffffc, so bits 2 and 3 stay set and the defaults constructor fills createdAt and
        // updatedAt with their defaults.
        return if (_mask == 0xfffffff0.toInt()) {
            MacroTag(
                id = id,
                name = name,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        } else {
            // Looked up by its four property types, an int mask and a marker parameter, then
            // cached in constructorRef.
            val localConstructor: Constructor<MacroTag> = this.constructorRef ?:
            MacroTag::class.java.getDeclaredConstructor(String::class.java, String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                createdAt,
                updatedAt,
                _mask,
                null,
            )
        }
    }

    /**
     * A null model throws; all four names are then written in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: MacroTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<MacroTag>? = null}
