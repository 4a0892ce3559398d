/*
 * Converts EmailContentMetadata to and from JSON objects with five optional keys, using string and
 * integer adapters taken from the supplied Moshi. fromJson tracks in a bit mask which keys it saw.
 * If every key appeared, it calls the plain constructor. Otherwise it calls a reflectively found
 * constructor that receives the mask. toJson writes all five keys in a fixed order, writing null
 * where a property is null.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailContentMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailContentMetadata>() {
    /**
     * selectName returns an index into this list, so case 0 is fileId and case 4 is fileSize;
     * names must match exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileId",
        "fileName", "locationCode", "collection", "fileSize")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "fileId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "fileSize")

    @Volatile
    private var constructorRef: Constructor<EmailContentMetadata>? = null

    override fun fromJson(reader: JsonReader): EmailContentMetadata {
        // Starts with every bit set. Each key read clears its own bit (fileId 1, fileName 2,
        // locationCode 4, collection 8, fileSize 16), even when the JSON value is null, so an
        // explicit null overrides any default.
        var mask0 = -1
        var fileId: String? = null
        var fileName: String? = null
        var locationCode: String? = null
        var collection: String? = null
        var fileSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value instead of raising an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    locationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    collection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    fileSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, which means all five keys were present.
        if (mask0 == -32) {
            return EmailContentMetadata(fileId, fileName, locationCode,
                collection, fileSize)
        }
        // The extra Int and marker parameters form Kotlin's synthetic default-argument
        // constructor, and bits still set in the mask select the parameters that take their
        // default. For example, if only fileId and fileSize appeared, mask0 = -1 & ~1 & ~16 = -18,
        // so fileName, locationCode and collection get defaults.
        val localConstructor: Constructor<EmailContentMetadata> = this.constructorRef
            ?: EmailContentMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(fileId, fileName, locationCode, collection, fileSize, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EmailContentMetadata?) {
        // Only non-null values are accepted; a nullable value needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)

        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)

        writer.name("locationCode")
        nullableStringAdapter.toJson(writer, value_.locationCode)

        writer.name("collection")
        nullableStringAdapter.toJson(writer, value_.collection)

        writer.name("fileSize")
        nullableIntAdapter.toJson(writer, value_.fileSize)

        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EmailContentMetadata").append(')')
    }
}
