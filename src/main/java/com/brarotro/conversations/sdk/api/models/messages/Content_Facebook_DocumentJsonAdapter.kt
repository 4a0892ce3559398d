/*
 * Maps Content.Facebook.Document to and from a JSON object whose only recognized key is url, using
 * Moshi. Parsing clears a mask bit when url is seen and skips every other key. When url was
 * present, the result comes from the ordinary constructor. When it was absent, the result comes
 * from a reflectively loaded constructor that receives the mask and fills url from its default.
 * Serialization always writes the url key.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Facebook_DocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Facebook.Document>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Facebook.Document>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Content.Facebook.Document").append(')') }

  override fun fromJson(reader: JsonReader): Content.Facebook.Document {
    var url: String? = null
    // Only bit 0 matters here; it stays set when the object lacks url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so url appeared in the input and its parsed value is used as is.
    if (mask0 == -2) {
      return Content.Facebook.Document(
        url = url
      )
    }
    // The parameter list must match the declared order (the String, then the Int mask, then the
    // marker), or the first fallback call fails with NoSuchMethodException; the constructor found
    // is stored for reuse.
    val localConstructor: Constructor<Content.Facebook.Document> = this.constructorRef ?:
        Content.Facebook.Document::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      url,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content.Facebook.Document?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
