/*
 * Converts RcsContent.Document to and from a JSON object with a single optional, nullable "url"
 * string. fromJson notes whether "url" was present by clearing bit 0 of a mask. If it was, it
 * builds Document directly. If it was not, it goes through a cached Kotlin defaults constructor so
 * the class default fills url. toJson always writes the "url" name, null or not.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContent.Document
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RcsContent_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {
  private val options: Options = Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")!!

  @Volatile
  private var constructorRef: Constructor<Document>? = null

  /**
   * A capacity of 41 equals the 21-character prefix plus 19 for "RcsContent.Document" plus one
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RcsContent.Document").append(')') }

  public override fun fromJson(reader: JsonReader): Document {
    // All bits start set; only bit 0, for url, is ever cleared.
    var _constructorMask: Int = -1
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still counts as present and clears the bit, so the default is
          // not used in that case.
          _constructorMask = _constructorMask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"x"} gives 0xfffffffe and a direct call, while {"other":1} keeps -1 and
    // takes the reflective path.
    if (_constructorMask == 0xfffffffe.toInt()) {
      return Document(
        url = url
      )
    } else {
      val localConstructor: Constructor<Document> = this.constructorRef ?:
          Document::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor reads bit 0 of the mask as "use the default for url", so the url argument
      // passed here is null and unused.
      return localConstructor.newInstance(
          url,
          _constructorMask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Document?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
