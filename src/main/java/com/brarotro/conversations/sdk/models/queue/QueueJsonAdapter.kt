/*
 * Reads and writes Queue as a JSON object through Moshi, with one nested adapter per distinct
 * property type, shared by properties of the same type. fromJson records which of the seven keys
 * appeared in a bitmask. When all seven are present it calls the constructor directly; otherwise
 * it reflectively calls the default-arguments constructor so absent properties take their declared
 * defaults. toJson writes the same seven names in declaration order.
 */
package com.brarotro.conversations.sdk.models.queue

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Queue].
 */
internal class QueueJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<Queue>() {
    /**
     * Index order here drives selectName and the when branches below: "id" at 0 clears bit 0x1,
     * and "updatedAt" at 6 clears 0x40.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "id",
            "name",
            "stickyAgentTimeoutDays",
            "isAutoAssignmentEnabled",
            "isStickyAutoAssignmentEnabled",
            "createdAt",
            "updatedAt"
        )

    /**
     * Shared by id and name; the field-name argument only feeds Moshi's error messages.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed java.lang.Long, which can hold null, instead of the
     * primitive long type.
     */
    private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long?> =
        moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(), "stickyAgentTimeoutDays")

    /**
     * The same boxed-Boolean adapter reads and writes both assignment flags.
     */
    private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean?> =
        moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "isAutoAssignmentEnabled")

    /**
     * Serves both createdAt and updatedAt.
     */
    private val nullableOffsetDateTimeAdapter: com.squareup.moshi.JsonAdapter<java.time.OffsetDateTime?> =
        moshi.adapter(java.time.OffsetDateTime::class.java, emptySet(), "createdAt")

    /**
     * Resolved lazily on the first read that lacks a key; Volatile publishes it across threads,
     * and a race only repeats an equivalent lookup.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<Queue>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Queue)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Queue {
        var id: kotlin.String? = null
        var name: kotlin.String? = null
        var stickyAgentTimeoutDays: kotlin.Long? = null
        var isAutoAssignmentEnabled: kotlin.Boolean? = null
        var isStickyAutoAssignmentEnabled: kotlin.Boolean? = null
        var createdAt: java.time.OffsetDateTime? = null
        var updatedAt: java.time.OffsetDateTime? = null
        // All bits start set; a key clears its bit even when its JSON value is null, so an
        // explicit null overrides the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    stickyAgentTimeoutDays = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    isAutoAssignmentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    isStickyAutoAssignmentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue drops its entire value, however
                    // deeply nested, keeping the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits cleared, one per property, so the test passes only
        // when every key appeared. For example, JSON with just id and name leaves mask =
        // 0xfffffffc, and the else branch runs.
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xffffff80.toInt()) {

            Queue(
                id = id,
                name = name,
                stickyAgentTimeoutDays = stickyAgentTimeoutDays,
                isAutoAssignmentEnabled = isAutoAssignmentEnabled,
                isStickyAutoAssignmentEnabled = isStickyAutoAssignmentEnabled,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        } else {
            // Types must match the default-arguments constructor exactly: nullable Long and
            // Boolean compile to boxed types, hence javaObjectType, followed by the int mask and
            // the marker class. Any change to Queue's parameters needs the same change here.
            val localConstructorRef = this.constructorRef
                ?: Queue::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Long::class.javaObjectType,
                    kotlin.Boolean::class.javaObjectType,
                    kotlin.Boolean::class.javaObjectType,
                    java.time.OffsetDateTime::class.java,
                    java.time.OffsetDateTime::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each set bit in mask makes the constructor use that parameter's default instead of
            // the passed null; the final null fills the marker slot.
            localConstructorRef.newInstance(
                id,
                name,
                stickyAgentTimeoutDays,
                isAutoAssignmentEnabled,
                isStickyAutoAssignmentEnabled,
                createdAt,
                updatedAt,
                mask,
                null
            )
        }
    }

    /**
     * A null Queue throws; wrap with nullSafe() to allow it. Null properties are emitted or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Queue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("stickyAgentTimeoutDays")
        nullableLongAdapter.toJson(writer, value_.stickyAgentTimeoutDays)

        writer.name("isAutoAssignmentEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isAutoAssignmentEnabled)

        writer.name("isStickyAutoAssignmentEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isStickyAutoAssignmentEnabled)

        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }
}
