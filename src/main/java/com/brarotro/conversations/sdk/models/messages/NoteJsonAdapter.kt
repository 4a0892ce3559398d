/*
 * Converts Note to and from a JSON object with seven keys, every one optional and nullable.
 * fromJson reads keys in any order, skips unknown ones and clears one mask bit per key found. The
 * finished mask chooses between the plain constructor and a reflectively found defaults
 * constructor cached in constructorRef. toJson writes the seven keys in a fixed order with the
 * same delegate adapters.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class NoteJsonAdapter(moshi: Moshi) : JsonAdapter<Note>() {

    /**
     * Index n returned by selectName maps to the branch n in fromJson and to mask bit 2^n, so
     * reordering this list changes both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "conversationId",
        "agentId",
        "content",
        "createdAt",
        "updatedAt",
        "attachments"
    )

    /**
     * The trailing name only labels Moshi's messages, so this one adapter serves id,
     * conversationId, agentId and content.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableOffsetDateTimeAdapter = moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "createdAt")

    /**
     * Resolved for the parameterized type List<FileUpload>, so each element goes through whatever
     * adapter Moshi supplies for FileUpload.
     */
    private val nullableListOfFileUploadAdapter = moshi.adapter<List<FileUpload>?>(
        Types.newParameterizedType(
            List::class.java,
            FileUpload::class.java
        ),
        emptySet(),
        "attachments"
    )

    @Volatile
    private var constructorRef: Constructor<Note>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Note)"

    override fun fromJson(reader: JsonReader): Note {
        reader.beginObject()

        var id: String? = null

        var conversationId: String? = null

        var agentId: String? = null

        var content: String? = null

        var createdAt: OffsetDateTime? = null

        var updatedAt: OffsetDateTime? = null

        var attachments: List<FileUpload>? = null

        // Starts with all bits set; when all seven keys appear, bits 0 to 6 are cleared and the
        // mask ends at -1 - 127 = -128.
        var constructorMask = -1

        // No key is required and a JSON null is accepted for each, so unlike NoteData no missing
        // or null error is raised here.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 1.inv()
                }

                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }

                2 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }

                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }

                4 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    constructorMask = constructorMask and 16.inv()
                }

                5 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    constructorMask = constructorMask and 32.inv()
                }

                6 -> {
                    attachments = nullableListOfFileUploadAdapter.fromJson(reader)
                    constructorMask = constructorMask and 64.inv()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used
        return if (constructorMask == -128) {
            // A key present with a null value still cleared its bit, so that property ends up null
            // rather than taking its default.
            Note(
                id,
                conversationId,
                agentId,
                content,
                createdAt,
                updatedAt,
                attachments
            )
        } else {

            (constructorRef ?: Note::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Cached for later reads with missing keys; for {"id":"a"} the mask is -2, so the
                // defaults constructor fills the other six properties with their declared
                // defaults.
                constructorRef = it
            })
                .newInstance(

                    id,
                    conversationId,
                    agentId,
                    content,
                    createdAt,
                    updatedAt,
                    attachments,
                    constructorMask,
                    null,

                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Note?) {
        // Only non-null values are accepted; a possibly null Note must be written through the
        // adapter wrapped by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every name is written even when its value is null; whether such a pair appears depends
        // on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(
            writer,
            value_.id
        )

        writer.name("conversationId")
        nullableStringAdapter.toJson(
            writer,
            value_.conversationId
        )

        writer.name("agentId")
        nullableStringAdapter.toJson(
            writer,
            value_.agentId
        )

        writer.name("content")
        nullableStringAdapter.toJson(
            writer,
            value_.content
        )

        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(
            writer,
            value_.createdAt
        )

        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(
            writer,
            value_.updatedAt
        )

        writer.name("attachments")
        nullableListOfFileUploadAdapter.toJson(
            writer,
            value_.attachments
        )

        writer.endObject()
    }

}
