/*
 * Converts Content.Line.Document between its Kotlin form and a JSON object with a "url" member.
 * When reading, unknown members are skipped, and mask0 keeps one bit for url that is cleared when
 * the member is found. The resulting mask decides whether the plain constructor or the cached
 * reflective constructor is used. Writing always emits "url".
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Line_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Line.Document>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Line.Document>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Content.Line.Document)"

  /**
   * The result is never null on this path. An object without "url" still produces a Document,
   * built through the default-arguments constructor.
   */
  public override fun fromJson(reader: JsonReader): Content.Line.Document? {
    var url: String? = null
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
    return if (mask0 == 0xfffffffe.toInt()) {
      Content.Line.Document(
        url = url
      )
    }
    else {
      // The reflected constructor is stored on first use so that later reads that lack "url" skip
      // the getDeclaredConstructor lookup.
      val localConstructor = constructorRef ?:
          Content.Line.Document::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        url,
        mask0,
        null
      ) as Content.Line.Document
    }
  }

  /**
   * Members are written in a fixed order between beginObject and endObject. Here there is only
   * "url".
   */
  public override fun toJson(writer: JsonWriter, value_: Content.Line.Document?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
