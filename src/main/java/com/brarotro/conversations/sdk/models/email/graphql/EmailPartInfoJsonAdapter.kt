/*
 * Converts EmailPartInfo to and from JSON objects through Moshi, handing each property to a
 * nullable adapter that is fetched once from the Moshi instance. When reading, it matches each key
 * against a fixed option table and records in a bit mask which of the six keys appeared. If all
 * six appeared it calls the plain constructor; otherwise it calls a cached, reflected constructor
 * that takes the mask. When writing, it emits the six names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmailPartInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailPartInfo>() {
  /**
   * The order of this list is the contract: selectName returns the index of the matched name, and
   * both the fromJson branches 0 to 5 and mask bits 0 to 5 follow that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "contentType",
      "contentDisposition", "charset", "contentMetadata", "suspiciousContentType")

  /**
   * One String adapter serves contentId, contentType, contentDisposition and charset alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contentId")

  private val nullableEmailContentMetadataAdapter: JsonAdapter<EmailContentMetadata?> =
      moshi.adapter(EmailContentMetadata::class.java, emptySet(), "contentMetadata")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "suspiciousContentType")

  @Volatile
  private var constructorRef: Constructor<EmailPartInfo>? = null

  /**
   * The capacity of 35 is the exact length: 21 characters of prefix, 13 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmailPartInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailPartInfo {
    var contentId: String? = null
    var contentType: String? = null
    var contentDisposition: String? = null
    var charset: String? = null
    var contentMetadata: EmailContentMetadata? = null
    var suspiciousContentType: Boolean? = null
    // Starts with all 32 bits set, and each key read clears its own bit, even when the JSON value
    // is null, so the mask records presence rather than non-null values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so the loop resumes at the next name.
          reader.skipValue()
        }
        0 -> {
          contentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          contentDisposition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          charset = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          contentMetadata = nullableEmailContentMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          suspiciousContentType = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly the low six bits clear, so it matches only when every key was seen;
    // for example, JSON holding only contentId and charset leaves 0xfffffff6 (bits 0 and 3
    // cleared) and takes the reflective branch.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmailPartInfo(
          contentId = contentId,
          contentType = contentType,
          contentDisposition = contentDisposition,
          charset = charset,
          contentMetadata = contentMetadata,
          suspiciousContentType = suspiciousContentType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EmailPartInfo> =
          this.constructorRef ?: EmailPartInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          EmailContentMetadata::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask tells the constructor to use defaults for each parameter whose bit is still set,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          contentId,
          contentType,
          contentDisposition,
          charset,
          contentMetadata,
          suspiciousContentType,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. All six names are written every time, and
   * whether null values show up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: EmailPartInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    nullableStringAdapter.toJson(writer, value_.contentId)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("contentDisposition")
    nullableStringAdapter.toJson(writer, value_.contentDisposition)
    writer.name("charset")
    nullableStringAdapter.toJson(writer, value_.charset)
    writer.name("contentMetadata")
    nullableEmailContentMetadataAdapter.toJson(writer, value_.contentMetadata)
    writer.name("suspiciousContentType")
    nullableBooleanAdapter.toJson(writer, value_.suspiciousContentType)
    writer.endObject()
  }
}
