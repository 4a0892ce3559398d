/*
 * Converts DraftData to and from a JSON object with Moshi. fromJson reads the six known keys in
 * any order and skips any others. It records in mask0 which of the optional customerAddress,
 * subject and inReplyTo keys appeared. If all three appeared, it calls the plain constructor;
 * otherwise it uses a cached default-argument constructor so absent fields take their Kotlin
 * defaults. agentId, agentAddress and content must be present and non-null, and toJson writes all
 * six keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DraftDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraftData>() {
    /**
     * The position of each name is the index selectName returns, so agentId is 0 and inReplyTo is
     * 5, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agentId", "agentAddress", "content", "customerAddress", "subject", "inReplyTo"
    )

    /**
     * Shared by agentId and agentAddress; fromJson turns a null result for either into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "agentId")

    private val draftContentAdapter: JsonAdapter<DraftContent> =
        moshi.adapter(DraftContent::class.java, emptySet(), "content")

    /**
     * Kept nullable because customerAddress, subject and inReplyTo accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerAddress")

    @Volatile
    private var constructorRef: Constructor<DraftData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DraftData)"

    override fun fromJson(reader: JsonReader): DraftData {
        var agentId: String? = null
        var agentAddress: String? = null
        var content: DraftContent? = null
        var customerAddress: String? = null
        var subject: String? = null
        var inReplyTo: String? = null

        // All bits start set, and each optional key that is read clears its own bit:
        // customerAddress clears bit 3, subject bit 4 and inReplyTo bit 5.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unknown name and its whole value so the next selectName starts
                    // at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a null value fails here; a key that never appears fails
                    // later as missing.
                    agentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agentId", "agentId", reader
                    )
                }

                1 -> {
                    agentAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agentAddress", "agentAddress", reader
                    )
                }

                2 -> {
                    content = draftContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader
                    )
                }

                3 -> {
                    customerAddress = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so null overrides the
                    // constructor default instead of keeping it.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    inReplyTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffc7 is -1 with bits 3 to 5 cleared, so this holds only when all three optional
        // keys were read. If subject is absent, mask0 stays 0xffffffd7 and control falls through
        // to the reflective path.
        if (mask0 == 0xffffffc7.toInt()) {
            return DraftData(
                agentId = agentId ?: throw Util.missingProperty("agentId", "agentId", reader),
                agentAddress = agentAddress ?: throw Util.missingProperty(
                    "agentAddress", "agentAddress", reader
                ),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                customerAddress = customerAddress,
                subject = subject,
                inReplyTo = inReplyTo,
            )
        }

        // The parameter list is the six field types, then the int mask and the marker type; it
        // must match DraftData's default-argument constructor or getDeclaredConstructor throws.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: run {
            val ctor = DraftData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                DraftContent::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
            ctor
        }

        // Set bits in mask0 tell the constructor to use defaults for those fields and ignore the
        // passed nulls; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            agentId ?: throw Util.missingProperty("agentId", "agentId", reader),
            agentAddress ?: throw Util.missingProperty("agentAddress", "agentAddress", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            customerAddress,
            subject,
            inReplyTo,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DraftData?,
    ) {
        // Callers that need to write null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null optional fields are still named here; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        writer.name("agentId")
        stringAdapter.toJson(writer, value_.agentId)

        writer.name("agentAddress")
        stringAdapter.toJson(writer, value_.agentAddress)

        writer.name("content")
        draftContentAdapter.toJson(writer, value_.content)

        writer.name("customerAddress")
        nullableStringAdapter.toJson(writer, value_.customerAddress)

        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)

        writer.name("inReplyTo")
        nullableStringAdapter.toJson(writer, value_.inReplyTo)

        writer.endObject()
    }
}
