/*
 * Reads and writes EmailContent as a JSON object with Moshi, passing the three address sets, the
 * three text fields and the attachment list through three shared child adapters. fromJson records
 * in a bit mask which of the seven keys appeared. It uses that mask to pick either the plain
 * constructor or the reflective default-arguments constructor cached in constructorRef. toJson
 * emits every key in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.email

import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailContentJsonAdapter(moshi: Moshi) : JsonAdapter<EmailContent>() {
    /**
     * Index order is the contract with the when in fromJson: index 3 is subject and index 6 is
     * attachments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("toAddresses", "ccAddresses", "bccAddresses", "subject", "contentText", "contentHtml", "attachments")

    /**
     * Types.newParameterizedType keeps the element type, so set elements are read as strings.
     * toAddresses, ccAddresses and bccAddresses all share this adapter.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(
                Set::class.java, String::class.java), emptySet(), "toAddresses")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subject")

    /**
     * The list adapter hands each element to whatever EmailAttachment adapter the given Moshi
     * resolves.
     */
    private val nullableListOfEmailAttachmentAdapter: JsonAdapter<List<EmailAttachment>?> = moshi.adapter(Types.newParameterizedType(
                List::class.java, EmailAttachment::class.java), emptySet(), "attachments")

    @Volatile
    private var constructorRef: Constructor<EmailContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmailContent)"

    override fun fromJson(reader: JsonReader): EmailContent {
        var toAddresses: Set<String>? = null
        var ccAddresses: Set<String>? = null
        var bccAddresses: Set<String>? = null
        var subject: String? = null
        var contentText: String? = null
        var contentHtml: String? = null
        var attachments: List<EmailAttachment>? = null
        // Bit i is cleared when the key at index i of options is read. A key given as JSON null
        // still counts as present and yields null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    toAddresses = this.nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ccAddresses = this.nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bccAddresses = this.nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    subject = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    contentText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    contentHtml = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    attachments = this.nullableListOfEmailAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven fields present: call the primary constructor directly
        if (mask0 == -128) {
            return EmailContent(toAddresses, ccAddresses, bccAddresses, subject, contentText, contentHtml, attachments)
        } else {
            // Set and List are the erased class types that match the constructor's JVM signature.
            // Every EmailContent parameter defaults to null, so a missing key and an explicit null
            // end with the same value. Example: {"subject":"Hi"} leaves mask0 = -1 & ~8 = -9, with
            // bits 0-2 and 4-6 set, so those six parameters take their defaults.
            val localConstructor = this.constructorRef ?: EmailContent::class.java.getDeclaredConstructor(Set::class.java, Set::class.java, Set::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(toAddresses, ccAddresses, bccAddresses, subject, contentText, contentHtml, attachments, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailContent?) {
        // A top-level null is rejected here, because this adapter has no null branch of its own.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each null property is written as JSON null, or dropped with its name, according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("toAddresses")

        this.nullableSetOfStringAdapter.toJson(writer, value_.toAddresses)

        writer.name("ccAddresses")

        this.nullableSetOfStringAdapter.toJson(writer, value_.ccAddresses)

        writer.name("bccAddresses")

        this.nullableSetOfStringAdapter.toJson(writer, value_.bccAddresses)

        writer.name("subject")

        this.nullableStringAdapter.toJson(writer, value_.subject)

        writer.name("contentText")

        this.nullableStringAdapter.toJson(writer, value_.contentText)

        writer.name("contentHtml")

        this.nullableStringAdapter.toJson(writer, value_.contentHtml)

        writer.name("attachments")

        this.nullableListOfEmailAttachmentAdapter.toJson(writer, value_.attachments)

        writer.endObject()
    }
}
