/*
 * Serializes TemplateContent.Image as a JSON object with url, caption and thumbnailUrl, and reads
 * it back. Each recognised key clears one bit of mask0. After the object closes, a mask with all
 * three bits cleared goes to the ordinary constructor. Any other mask goes to Kotlin's synthetic
 * default-argument constructor, looked up by reflection once.
 */
package com.brarotro.conversations.sdk.models.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TemplateContent_ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateContent.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption", "thumbnailUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<TemplateContent.Image>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TemplateContent.Image").append(')') }

  override fun fromJson(reader: JsonReader): TemplateContent.Image {
    var url: String? = null
    var caption: String? = null
    var thumbnailUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          // Bit 2 belongs to thumbnailUrl; the three masks together clear the low three bits.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unrecognised keys are skipped, so extra fields in the input do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means url, caption and thumbnailUrl were all present, even if some were null.
    if (mask0 == 0xfffffff8.toInt()) {
      return TemplateContent.Image(
        url = url,
        caption = caption,
        thumbnailUrl = thumbnailUrl
      )
    } else {
      // Example: {"url":"u","caption":"c"} gives mask0 0xfffffffc, whose set bit 2 makes the
      // constructor substitute thumbnailUrl's default. @Volatile makes the cached constructor
      // visible to other threads.
      val localConstructor = constructorRef
        ?: TemplateContent.Image::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
        url,
        caption,
        thumbnailUrl,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TemplateContent.Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
