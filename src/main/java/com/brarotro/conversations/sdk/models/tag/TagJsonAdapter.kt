/*
 * Converts a Tag to and from a JSON object keyed name, createdAt, updatedAt and id, using string
 * and date-time adapters taken from the given Moshi. fromJson records in a bitmask which keys were
 * present. When all four appear it calls the Tag constructor directly. Otherwise it uses Kotlin's
 * default-argument constructor, looked up once by reflection and cached.
 */
package com.brarotro.conversations.sdk.models.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tag>() {
    /**
     * Key order fixes the indices selectName returns, so it must match the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "createdAt", "updatedAt", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    /**
     * Found by reflection on the first partial object and then reused; Volatile lets other threads
     * see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tag").append(')')
    }

    override fun fromJson(reader: JsonReader): Tag {
        var name: String? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var id: String? = null
        // Starts with every bit set; each key read clears its own bit (name bit 0, createdAt 1,
        // updatedAt 2, id 3), so an explicit JSON null still counts as present and a repeated key
        // keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys and their values, nested or not, are skipped rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when all four low bits were cleared, meaning every key was present.
        if (mask0 == 0xfffffff0.toInt()) {
            return Tag(
                name = name,
                createdAt = createdAt,
                updatedAt = updatedAt,
                id = id,
            )
        }
        // Set bits make the constructor use declared defaults: {"name":"a","id":"b"} leaves
        // 0xfffffff6, so createdAt and updatedAt get null; the trailing null fills the marker
        // parameter.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: Tag::class.java.getDeclaredConstructor(
                String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
            name,
            createdAt,
            updatedAt,
            id,
            mask0,
            null,
        )
    }

    /**
     * A null Tag is rejected; null fields pass through the field adapters, so whether their keys
     * appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Tag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
