/*
 * Converts EmailBody to and from JSON objects with Moshi. The init block builds a table of the
 * five key names and one delegate adapter per field type. fromJson matches each key against that
 * table, decodes the value with the matching delegate and records in a bitmask which fields
 * arrived. It then builds the object through Kotlin's defaults constructor, so absent fields take
 * their declared defaults. toJson writes the five fields back in a fixed order, and the reflected
 * constructor is looked up once and cached for later reads.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmailBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailBody>() {
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableEmailBodyTypeAdapter: JsonAdapter<EmailBodyType?>

    private val nullableListOfEmailInlineImageAdapter: JsonAdapter<List<EmailInlineImage>?>

    /**
     * Cached defaults constructor. It is volatile, so concurrent first reads may each resolve it,
     * and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<EmailBody>? = null

    init {
        // The order of these names fixes the index selectName returns: 0 is fileId through 4 is
        // inlineImages, matching the branches in fromJson.
        this.options =
            JsonReader.Options.of("fileId", "size", "charset", "emailBodyType", "inlineImages")

        // fileId and charset share this adapter.
        nullableStringAdapter =
            moshi.adapter(String::class.java, emptySet(), "fileId")
        // The boxed Integer type lets a JSON null decode to a null size.
        nullableIntAdapter =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "size")
        nullableEmailBodyTypeAdapter =
            moshi.adapter(EmailBodyType::class.java, emptySet(), "emailBodyType")
        nullableListOfEmailInlineImageAdapter =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, EmailInlineImage::class.java),
                emptySet(),
                "inlineImages",
            )
    }

    override fun fromJson(reader: JsonReader): EmailBody {
        reader.beginObject()
        var fileId: String? = null
        // Every bit starts set, and a set bit tells the defaults constructor to use that
        // parameter's default. Reading a field clears its bit.
        var mask0 = -1
        var emailBodyType: EmailBodyType? = null
        var size: Int? = null
        var inlineImages: List<EmailInlineImage>? = null
        var charset: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value of an unknown key keeps the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    fileId = this.nullableStringAdapter.fromJson(reader)
                    // For example, JSON holding only fileId and size leaves mask0 as -1 with bits
                    // 0 and 1 cleared. The other three fields then take their defaults.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    size = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    charset = this.nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    emailBodyType = this.nullableEmailBodyTypeAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    inlineImages = this.nullableListOfEmailInlineImageAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // Every field was present: no defaults needed
        if (mask0 == (1 shl 5).inv()) {
            return EmailBody(
                fileId = fileId,
                size = size,
                charset = charset,
                emailBodyType = emailBodyType,
                inlineImages = inlineImages,
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the five fields, then an int bitmask,
            // then a marker parameter.
            val localConstructor = this.constructorRef ?: EmailBody::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                EmailBodyType::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The marker argument is passed as null, and mask0 selects which arguments are
            // replaced by defaults.
            return localConstructor.newInstance(
                fileId,
                size,
                charset,
                emailBodyType,
                inlineImages,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailBody?) {
        // A null value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are always written in the same order, each through the same delegate used
        // for reading.
        writer.name("fileId")
        this.nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("size")
        this.nullableIntAdapter.toJson(writer, value_.size)
        writer.name("charset")
        this.nullableStringAdapter.toJson(writer, value_.charset)
        writer.name("emailBodyType")
        this.nullableEmailBodyTypeAdapter.toJson(writer, value_.emailBodyType)
        writer.name("inlineImages")
        this.nullableListOfEmailInlineImageAdapter.toJson(writer, value_.inlineImages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmailBody)"
    }
}
