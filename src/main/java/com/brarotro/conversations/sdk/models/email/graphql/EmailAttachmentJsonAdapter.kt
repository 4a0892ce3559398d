/*
 * Reads and writes EmailAttachment as a JSON object through Moshi. fromJson collects the five
 * known keys with a string or int adapter and tracks the keys it has seen in a bit mask. A full
 * mask uses the plain constructor; otherwise the reflected default-argument constructor is used,
 * which is cached in constructorRef. toJson emits every key in one fixed order.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailAttachment>() {
    /**
     * The index selectName returns for each key matches its when branch and mask bit, so these
     * three must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fileName", "fileId", "contentType", "size", "cfUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fileName")

    /**
     * The boxed Integer lets size be null; the other four fields share nullableStringAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "size")

    @Volatile
    private var constructorRef: Constructor<EmailAttachment>? = null

    /**
     * 37 = 21 prefix characters + 15 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("EmailAttachment").append(')')
        }

    override fun fromJson(reader: JsonReader): EmailAttachment {
        var result: EmailAttachment? = null
        // -1 sets every bit; reading key i clears bit i, and a bit left set tells the constructor
        // to use that field's default.
        var mask0 = -1

        var fileName: String? = null
        var fileId: String? = null
        var contentType: String? = null
        var size: Int? = null
        var cfUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips names outside the options along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // If fileId appears twice, the last value wins and the mask stays the same.
                    fileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cfUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 4 are all cleared. For example, fileName and size alone give
        // -1 & ~1 & ~8 = 0xfffffff6, which falls through to the reflective path.
        if (mask0 == 0xffffffe0.toInt()) {
            result = EmailAttachment(
                fileName = fileName,
                fileId = fileId,
                contentType = contentType,
                size = size,
                cfUrl = cfUrl
            )
        } else {
            // The parameter list is the five field types, then the int mask and the marker, in the
            // same order as the newInstance arguments below.
            @Suppress("UNCHECKED_CAST")
            val constructorToUse = constructorRef
                ?: EmailAttachment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    constructorRef = this
                }
            result = constructorToUse.newInstance(
                fileName,
                fileId,
                contentType,
                size,
                cfUrl,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: EmailAttachment?) {
        // Writing a null attachment throws; nullSafe() is the wrapper for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)

        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)

        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)

        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)

        writer.name("cfUrl")
        nullableStringAdapter.toJson(writer, value_.cfUrl)

        writer.endObject()
    }
}
