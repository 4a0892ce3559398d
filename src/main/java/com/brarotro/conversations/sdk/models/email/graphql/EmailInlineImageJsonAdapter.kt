/*
 * Reads and writes EmailInlineImage JSON under the keys fileName, fileId, contentType, size and
 * cfUrl. Unknown keys are skipped. toJson always writes all five keys. Every property of the data
 * class defaults to null, so a missing key and an explicit null both yield null. The two
 * construction paths therefore give equal results.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailInlineImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailInlineImage>() {
    /**
     * The position in this list is the index selectName returns: size is index 3 and is read as an
     * Int, and the others are read as strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "fileId", "contentType", "size",
        "cfUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "fileName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "size")

    @Volatile
    private var constructorRef: Constructor<EmailInlineImage>? = null

    override fun fromJson(reader: JsonReader): EmailInlineImage {
        // Bit n is cleared when key n of options is read. For example, an object with only
        // fileName and cfUrl ends with mask0 = -1 & ~1 & ~16 = -18.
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
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cfUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // All five bits cleared, so no defaults are needed and reflection is avoided.
        if (mask0 == -32) {
            return EmailInlineImage(fileName, fileId, contentType, size, cfUrl)
        }
        val localConstructor: Constructor<EmailInlineImage> = this.constructorRef
            ?: EmailInlineImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot. Bits still set in mask0 make
        // those parameters fall back to their declared null default.
        return localConstructor.newInstance(fileName, fileId, contentType, size, cfUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EmailInlineImage?) {
        // A null value must be handled by wrapping the adapter with nullSafe(); this method
        // rejects it.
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

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EmailInlineImage").append(')')
    }
}
