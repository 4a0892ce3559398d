/*
 * Converts Draft to and from a JSON object with Moshi, treating all ten fields as optional and
 * nullable. fromJson matches known keys by index, skips others, and clears one bit of mask0 for
 * each key it reads. If every key was read, it calls the plain constructor; otherwise it builds
 * the object through a cached default-argument constructor so unread fields keep their Kotlin
 * defaults. Since no key is required, an empty object {} yields a Draft built entirely from
 * defaults. toJson writes all ten keys in the same order as options.
 */
package com.brarotro.conversations.sdk.models.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class DraftJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Draft>() {
    /**
     * Index in this list is the selectName result (id is 0, inReplyTo is 9). Reordering it means
     * changing the when branches and the mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "conversationId", "agentId", "createdAt", "updatedAt", "content",
        "agentAddress", "customerAddress", "subject", "inReplyTo"
    )

    /**
     * One adapter serves all seven String fields: id, conversationId, agentId, agentAddress,
     * customerAddress, subject and inReplyTo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by createdAt and updatedAt; the timestamp text format depends on the adapter the
     * given Moshi supplies for OffsetDateTime.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    /**
     * Nullable here, unlike DraftData, where content is required.
     */
    private val nullableDraftContentAdapter: JsonAdapter<DraftContent?> =
        moshi.adapter(DraftContent::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<Draft>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Draft)"

    override fun fromJson(reader: JsonReader): Draft {
        var id: String? = null
        var conversationId: String? = null
        var agentId: String? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var content: DraftContent? = null
        var agentAddress: String? = null
        var customerAddress: String? = null
        var subject: String? = null
        var inReplyTo: String? = null

        // Reading the key at options index n clears bit n, so bits 0 to 9 track the ten fields,
        // while higher bits always stay set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops the unknown name and its whole value, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the default
                    // rather than keeping it.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    content = nullableDraftContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    agentAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    customerAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    inReplyTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffc00 is -1 with the low ten bits cleared, which is true only when every key was
        // present. For example, a body with only id and content leaves mask0 = 0xffffffde, so
        // control goes to the reflective path.
        if (mask0 == 0xfffffc00.toInt()) {
            return Draft(
                id = id,
                conversationId = conversationId,
                agentId = agentId,
                createdAt = createdAt,
                updatedAt = updatedAt,
                content = content,
                agentAddress = agentAddress,
                customerAddress = customerAddress,
                subject = subject,
                inReplyTo = inReplyTo,
            )
        }

        // The parameters are the ten field types in declaration order, then the int mask and the
        // marker type. The list must match Draft's default-argument constructor exactly, or the
        // lookup throws.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: run {
            val ctor = Draft::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                DraftContent::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
            ctor
        }

        // Unread fields arrive as null, but their set bits make the constructor substitute the
        // declared defaults; the final null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            conversationId,
            agentId,
            createdAt,
            updatedAt,
            content,
            agentAddress,
            customerAddress,
            subject,
            inReplyTo,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Draft?,
    ) {
        // Null input is rejected; callers that need null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten keys are written in options order, whether or not each value is null; null
        // values are kept or dropped according to the writer's serializeNulls flag.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)

        writer.name("agentId")
        nullableStringAdapter.toJson(writer, value_.agentId)

        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.name("content")
        nullableDraftContentAdapter.toJson(writer, value_.content)

        writer.name("agentAddress")
        nullableStringAdapter.toJson(writer, value_.agentAddress)

        writer.name("customerAddress")
        nullableStringAdapter.toJson(writer, value_.customerAddress)

        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)

        writer.name("inReplyTo")
        nullableStringAdapter.toJson(writer, value_.inReplyTo)

        writer.endObject()
    }
}
