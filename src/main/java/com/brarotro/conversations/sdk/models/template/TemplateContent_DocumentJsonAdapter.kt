/*
 * Maps TemplateContent.Document to and from a JSON object with url and caption, and skips unknown
 * keys. Parsing clears one mask bit for each key it sees. It then picks the direct constructor
 * when every key was seen, or the cached reflective default-argument constructor otherwise.
 */
package com.brarotro.conversations.sdk.models.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TemplateContent_DocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateContent.Document>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<TemplateContent.Document>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TemplateContent.Document").append(')') }

  override fun fromJson(reader: JsonReader): TemplateContent.Document {
    var url: String? = null
    var caption: String? = null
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
          // Bit 1 cleared; together with bit 0 this gives 0xfffffffc, the all-present value tested
          // after the loop.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return TemplateContent.Document(
        url = url,
        caption = caption
      )
    } else {
      // Example: {"caption":"c"} leaves mask0 at 0xfffffffd, so bit 0 makes url take its declared
      // default. The trailing null fills the marker parameter that only distinguishes this
      // synthetic constructor.
      val localConstructor = constructorRef
        ?: TemplateContent.Document::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
        url,
        caption,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TemplateContent.Document?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    // Null fields are still passed to the writer, which writes or drops the pair according to its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
