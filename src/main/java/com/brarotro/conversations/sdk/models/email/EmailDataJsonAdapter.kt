/*
 * Reads and writes EmailData as a JSON object with fourteen named properties. fromJson walks the
 * object once and matches each name to its index in options. It keeps each value in a local
 * variable and clears a bit in mask for every property that has a constructor default. After the
 * object ends, mask decides between calling the EmailData constructor directly and calling the
 * synthetic defaults constructor through reflection, which is looked up once and cached in
 * constructorRef. toJson writes every property in options order, using the same adapter that reads
 * it.
 */
package com.brarotro.conversations.sdk.models.email

import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import com.brarotro.conversations.sdk.models.email.graphql.EmailInlineImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class EmailDataJsonAdapter(moshi: Moshi) : JsonAdapter<EmailData>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * would send values to the wrong variables.
     */
    private val options = JsonReader.Options.of(
        "conversationId", "fromAddress", "toAddresses", "subject", "content", "isHtml",
        "attachments", "inlineImages", "bccAddresses", "ccAddresses", "inReplyTo", "references",
        "threadContent", "isForward",
    )
    /**
     * Shared by conversationId, fromAddress, subject and content; each caller turns a null result
     * into an unexpectedNull error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "conversationId")
    /**
     * Shared by toAddresses, bccAddresses and ccAddresses, and each of their branches rejects
     * null.
     */
    private val setOfStringAdapter = moshi.adapter<Set<String>>(
        Types.newParameterizedType(
            Set::class.java, String::class.java
        ),
        emptySet(), "toAddresses"
    )
    /**
     * Uses the primitive boolean type because isHtml is non-null, matching the primitive slot in
     * the reflective constructor lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isHtml")
    private val listOfEmailAttachmentAdapter = moshi.adapter<List<EmailAttachment>>(
        Types.newParameterizedType(
            List::class.java, EmailAttachment::class.java
        ), emptySet(), "attachments"
    )
    private val listOfEmailInlineImageAdapter = moshi.adapter<List<EmailInlineImage>>(
        Types.newParameterizedType(
            List::class.java, EmailInlineImage::class.java
        ), emptySet(), "inlineImages"
    )
    /**
     * Same type as stringAdapter, but inReplyTo and threadContent accept a JSON null because their
     * branches have no null check.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "inReplyTo")
    private val nullableSetOfStringAdapter = moshi.adapter<Set<String>>(
        Types.newParameterizedType(
            Set::class.java, String::class.java
        ),
        emptySet(), "references"
    )
    /**
     * Uses the boxed Boolean type so a null isForward can be carried, matching the boxed slot in
     * the reflective constructor lookup.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isForward")

    /**
     * Filled on the first use of the reflective path; Volatile makes the cached value visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmailData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmailData)"

    /**
     * The first six properties are required: an explicit null fails with unexpectedNull and an
     * absent name fails with missingProperty, while unknown names are skipped together with their
     * values.
     */
    override fun fromJson(reader: JsonReader): EmailData {
        reader.beginObject()

        // Starts with every bit set; bit n stands for constructor parameter n, and clearing it
        // records that the JSON supplied that property, so its default must not be used.
        var mask = -1
        var conversationId: String? = null
        var fromAddress: String? = null
        var toAddresses: Set<String>? = null
        var subject: String? = null
        var content: String? = null
        var isHtml: Boolean? = null
        var attachments: List<EmailAttachment>? = null
        var inlineImages: List<EmailInlineImage>? = null
        var bccAddresses: Set<String>? = null
        var ccAddresses: Set<String>? = null
        var inReplyTo: String? = null
        var references: Set<String>? = null
        var threadContent: String? = null
        // Every local starts as null so that "absent" can be told apart after the loop.
        var isForward: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so the reader stops at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("conversationId", "conversationId", reader)
                }
                1 -> {
                    fromAddress = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "fromAddress", "fromAddress", reader
                        )
                }
                2 -> {
                    toAddresses = setOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "toAddresses", "toAddresses", reader
                        )
                }
                3 -> {
                    subject = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("subject", "subject", reader)
                }
                4 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("content", "content", reader)
                }
                5 -> {
                    isHtml = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isHtml", "isHtml", reader)
                }
                6 -> {
                    attachments = listOfEmailAttachmentAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "attachments", "attachments", reader
                        )

                    // 0x40 is bit 6, the index of the attachments parameter; the following
                    // branches clear bits 7 to 13 in the same way.
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    inlineImages = listOfEmailInlineImageAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "inlineImages", "inlineImages", reader
                        )

                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    bccAddresses = setOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "bccAddresses", "bccAddresses", reader
                        )

                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    ccAddresses = setOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "ccAddresses", "ccAddresses", reader
                        )

                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    // An explicit JSON null is kept and still clears the bit, so it replaces the
                    // default instead of falling back to it.
                    inReplyTo = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    references = nullableSetOfStringAdapter.fromJson(reader)

                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    threadContent = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    isForward = nullableBooleanAdapter.fromJson(reader)

                    mask = mask and 0x00002000.inv()
                }
            }
        }

        reader.endObject()

        // 0xffffc03f is -1 with bits 6 through 13 cleared, so it means all eight defaulted
        // properties appeared, and their non-null checks make the casts below hold. For example,
        // JSON without references and isForward leaves bits 11 and 13 set, which gives 0xffffec3f
        // and takes the else branch.
        if (mask == 0xffffc03f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            return EmailData(
                conversationId = conversationId ?: throw missingProperty(
                    "conversationId", "conversationId", reader
                ),
                fromAddress = fromAddress ?: throw missingProperty(
                    "fromAddress", "fromAddress", reader
                ),
                toAddresses = toAddresses ?: throw missingProperty(
                    "toAddresses", "toAddresses", reader
                ),
                subject = subject ?: throw missingProperty("subject", "subject", reader),
                content = content ?: throw missingProperty("content", "content", reader),
                isHtml = isHtml ?: throw missingProperty("isHtml", "isHtml", reader),
                attachments = attachments as List<EmailAttachment>,
                inlineImages = inlineImages as List<EmailInlineImage>,
                bccAddresses = bccAddresses as Set<String>,
                ccAddresses = ccAddresses as Set<String>,
                inReplyTo = inReplyTo,
                references = references,
                threadContent = threadContent,
                isForward = isForward
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: EmailData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Set::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Set::class.java,
                Set::class.java,
                String::class.java,
                Set::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow property order, then mask, whose set bits tell the constructor
            // which parameters take their defaults, then null for the DefaultConstructorMarker
            // slot; required properties are checked before the constructor runs.
            return localConstructor.newInstance(
                conversationId ?: throw missingProperty(
                    "conversationId", "conversationId", reader
                ),
                fromAddress ?: throw missingProperty(
                    "fromAddress", "fromAddress", reader
                ),
                toAddresses ?: throw missingProperty("toAddresses", "toAddresses", reader),
                subject ?: throw missingProperty("subject", "subject", reader),
                content ?: throw missingProperty("content", "content", reader),
                isHtml ?: throw missingProperty("isHtml", "isHtml", reader),
                attachments,
                inlineImages,
                bccAddresses,
                ccAddresses,
                inReplyTo,
                references,
                threadContent,
                isForward,
                mask,
                null
            )
        }
    }

    /**
     * Throws instead of writing null, so a nullable EmailData must go through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EmailData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Names are written in options order, and whether a null nullable property appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("conversationId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("fromAddress")
        stringAdapter.toJson(writer, value_.fromAddress)
        writer.name("toAddresses")
        setOfStringAdapter.toJson(writer, value_.toAddresses)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("isHtml")
        booleanAdapter.toJson(writer, value_.isHtml)
        writer.name("attachments")
        listOfEmailAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("inlineImages")
        listOfEmailInlineImageAdapter.toJson(writer, value_.inlineImages)
        writer.name("bccAddresses")
        setOfStringAdapter.toJson(writer, value_.bccAddresses)
        writer.name("ccAddresses")
        setOfStringAdapter.toJson(writer, value_.ccAddresses)
        writer.name("inReplyTo")
        nullableStringAdapter.toJson(writer, value_.inReplyTo)
        writer.name("references")
        nullableSetOfStringAdapter.toJson(writer, value_.references)
        writer.name("threadContent")
        nullableStringAdapter.toJson(writer, value_.threadContent)
        writer.name("isForward")
        nullableBooleanAdapter.toJson(writer, value_.isForward)
        writer.endObject()
    }
}
