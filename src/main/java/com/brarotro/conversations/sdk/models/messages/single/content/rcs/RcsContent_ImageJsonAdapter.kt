/*
 * Converts an RcsContent.Image to and from a JSON object whose only member is "url", read and
 * written with the String adapter. fromJson clears bit 0 of a mask when "url" is seen. If "url" is
 * absent, the bit stays set, and the cached default-argument constructor lets url take its
 * declared default.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RcsContent_ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RcsContent.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<RcsContent.Image>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RcsContent.Image").append(')')
    }

  public override fun fromJson(reader: JsonReader): RcsContent.Image {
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
    // 0xfffffffe is -1 with only bit 0 cleared, which means "url" was present, so the plain
    // constructor is enough.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcsContent.Image(
          url = url
      )
    }
    // Found once by reflection. Its parameters are the url, the mask of absent parameters and the
    // marker, passed here as null.
    val localConstructor: Constructor<RcsContent.Image> = this.constructorRef ?:
        RcsContent.Image::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(url, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RcsContent.Image?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The "url" name is always written. Whether a null value actually appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
