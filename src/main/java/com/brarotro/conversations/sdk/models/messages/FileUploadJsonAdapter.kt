/*
 * Converts FileUpload objects to and from JSON objects keyed by its eight property names, using
 * shared Moshi adapters for nullable strings, integers and OffsetDateTime values. fromJson reads
 * the fields in any order into locals and clears one mask bit for each field it sees. It then
 * calls the primary constructor when all eight fields appeared, or otherwise the synthetic
 * defaults constructor with that mask so missing fields take their declared defaults. That
 * reflective constructor is looked up once and cached for later calls, while toJson writes every
 * property back in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class FileUploadJsonAdapter(moshi: Moshi) : JsonAdapter<FileUpload>() {
  /**
   * selectName returns indices 0 to 7 in this name order, and the when branches in fromJson rely
   * on it, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileName", "fileExtension",
      "fileSize", "contentType", "publicLink", "thumbLink", "uploadedAt")

  /**
   * One adapter serves all six String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed Integer type is requested so that a JSON null can be read into the nullable
   * fileSize.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fileSize")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "uploadedAt")

  /**
   * A race between threads only causes a repeated lookup, since every thread finds the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FileUpload>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(FileUpload)"

  public override fun fromJson(reader: JsonReader): FileUpload {
    var id: String? = null
    var fileName: String? = null
    var fileExtension: String? = null
    var fileSize: Int? = null
    var contentType: String? = null
    var publicLink: String? = null
    var thumbLink: String? = null
    var uploadedAt: OffsetDateTime? = null
    // Each cleared bit marks a parameter that was read from JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          fileName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          fileExtension = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fileSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          publicLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          thumbLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          uploadedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // keys are ignored rather than failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits can be cleared, so -256 (0xFFFFFF00) means every field appeared;
    // JSON holding only "id" and "fileSize" clears bits 0 and 3, giving -10 and the reflective
    // path.
    if (mask0 == -256) {
      // All parameters with defaults are set, invoke the constructor directly
      return FileUpload(
          id = id,
          fileName = fileName,
          fileExtension = fileExtension,
          fileSize = fileSize,
          contentType = contentType,
          publicLink = publicLink,
          thumbLink = thumbLink,
          uploadedAt = uploadedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FileUpload> = this.constructorRef
          ?: FileUpload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits of mask0 tell the defaults constructor which parameters to replace with their
      // defaults, and the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          id,
          fileName,
          fileExtension,
          fileSize,
          contentType,
          publicLink,
          thumbLink,
          uploadedAt,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FileUpload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to their adapters, so every name is written in the same
    // order as the options list.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("fileName")
    nullableStringAdapter.toJson(writer, value_.fileName)
    writer.name("fileExtension")
    nullableStringAdapter.toJson(writer, value_.fileExtension)
    writer.name("fileSize")
    nullableIntAdapter.toJson(writer, value_.fileSize)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("publicLink")
    nullableStringAdapter.toJson(writer, value_.publicLink)
    writer.name("thumbLink")
    nullableStringAdapter.toJson(writer, value_.thumbLink)
    writer.name("uploadedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.uploadedAt)
    writer.endObject()
  }
}
