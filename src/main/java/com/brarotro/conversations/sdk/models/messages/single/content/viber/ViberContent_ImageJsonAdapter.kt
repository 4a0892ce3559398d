/*
 * Converts ViberContent.Image to and from a JSON object with the keys "url" and "thumbnailUrl",
 * and handles both through one nullable String adapter. fromJson records in a bit mask which keys
 * appeared. It uses the plain constructor when both did, or else the Kotlin default-arguments
 * constructor, found by reflection once and cached in constructorRef, so the class's own defaults
 * fill any absent key. toJson writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent.Image
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ViberContent_ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberContent.Image>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnailUrl")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<Image>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViberContent.Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var url: String? = null
    var thumbnailUrl: String? = null
    // A set bit means the parameter was not read and should take its default; -1 starts with every
    // bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          // Bit 0 is url; the bit is cleared even when the JSON value is null, so an explicit null
          // replaces the default.
          mask0 = mask0 and (0x00000001.inv())
        }

        1 -> {
          thumbnailUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read; given only "url", mask0
    // is 0xfffffffe and the reflective branch leaves thumbnailUrl to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Image(
          url = url,
          thumbnailUrl = thumbnailUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Image> = this.constructorRef ?:
          Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          thumbnailUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
