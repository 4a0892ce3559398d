/*
 * Converts SocialCommentResult to and from JSON objects with Moshi, where each of the ten
 * properties may be absent or null. fromJson matches each key against options, reads its value
 * with one of three shared nullable adapters and clears that property's bit in mask, skipping keys
 * it does not know. When every key was seen, the primary constructor is called directly. Otherwise
 * the cached synthetic defaults constructor receives mask, so only the missing properties fall
 * back to their declared defaults. toJson writes all ten properties in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.lang.reflect.Constructor

/**
 * Generated implementation of [SocialCommentResult] JSON converter.
 */
internal class SocialCommentResultJsonAdapter(moshi: Moshi) : JsonAdapter<SocialCommentResult>() {

    @Volatile
    private var constructorRef: Constructor<SocialCommentResult>? = null

    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches and the mask bits: index n clears bit 1 shl n, e.g. "updated" at index 5
     * clears 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "isInbound",
        "createdBy",
        "created",
        "updatedBy",
        "updated",
        "message",
        "postId",
        "parentId",
        "internal"
    )

    /**
     * One String adapter is shared by id, createdBy, updatedBy, message, postId and parentId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean type so a JSON null can come back
     * as null; shared by isInbound and internal.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInbound")

    /**
     * Shared by created and updated; the Moshi instance passed in must be able to supply an
     * OffsetDateTime adapter, since it is not one of Moshi's built-in types.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "created")

    override fun fromJson(reader: JsonReader): SocialCommentResult {
        reader.beginObject()
        // A cleared bit marks a property that was read from the JSON.
        var mask = -1
        // A JSON null and a missing key both leave a local null, so only mask tells them apart.
        var id: String? = null
        var isInbound: Boolean? = null
        var createdBy: String? = null
        var created: OffsetDateTime? = null
        var updatedBy: String? = null
        var updated: OffsetDateTime? = null
        var message: String? = null
        var postId: String? = null
        var parentId: String? = null
        var internal: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of its default; a repeated key overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    isInbound = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    createdBy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    created = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    updatedBy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updated = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    postId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    internal = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no default values are needed.
        if (mask == -1024) {
            return SocialCommentResult(
                id = id,
                isInbound = isInbound,
                createdBy = createdBy,
                created = created,
                updatedBy = updatedBy,
                updated = updated,
                message = message,
                postId = postId,
                parentId = parentId,
                internal = internal
            )
        }
        // Missing properties take their default values through the synthetic defaults constructor.
        val localConstructor: Constructor<SocialCommentResult> = this.constructorRef
            ?: SocialCommentResult::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType, String::class.java, OffsetDateTime::class.java,
                String::class.java, OffsetDateTime::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor takes the ten values, then mask, where each set bit makes it
        // ignore the passed value and use the declared default, then the marker slot, which is
        // passed as null.
        return localConstructor.newInstance(
            id, isInbound, createdBy, created, updatedBy, updated, message, postId, parentId, internal, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialCommentResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones; whether a null value reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isInbound")
        nullableBooleanAdapter.toJson(writer, value_.isInbound)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value_.createdBy)
        writer.name("created")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.created)
        writer.name("updatedBy")
        nullableStringAdapter.toJson(writer, value_.updatedBy)
        writer.name("updated")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updated)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("postId")
        nullableStringAdapter.toJson(writer, value_.postId)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("internal")
        nullableBooleanAdapter.toJson(writer, value_.internal)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SocialCommentResult)"
    }
}
