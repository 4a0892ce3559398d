/*
 * Reads and writes a Resource as a JSON object with one "url" string. RcsContent_FileJsonAdapter
 * uses it for both its members. fromJson clears bit 0 of a mask when "url" appears. If it is
 * absent, the cached default-argument constructor is invoked with the mask set, so url takes its
 * declared default.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Resource>() {
  /**
   * selectName returns 0 for "url" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Resource>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Resource").append(')')
    }

  public override fun fromJson(reader: JsonReader): Resource {
    var url: String? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means "url" was read, so the plain constructor is enough.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Resource(
          url = url
      )
    }
    // Reflection runs only on the first absent-url read. Later calls reuse the stored constructor.
    val localConstructor: Constructor<Resource> = this.constructorRef ?:
        Resource::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(url, mask, null)
  }

  /**
   * Throws for null. The nullSafe wrapper named in the message handles null values.
   */
  public override fun toJson(writer: JsonWriter, value_: Resource?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
