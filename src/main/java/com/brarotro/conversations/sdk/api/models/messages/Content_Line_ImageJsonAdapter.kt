/*
 * Maps Content.Line.Image to and from a JSON object with "url" and "previewUrl". fromJson matches
 * names against options, where index 0 is url and index 1 is previewUrl. It clears one mask0 bit
 * per property read. Only when both were read does it call the constructor directly. Otherwise the
 * remaining set bits tell the reflected default-arguments constructor which parameters take their
 * defaults. toJson writes both members in the same order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Line_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Line.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl")

  /**
   * This single String adapter is shared by both url and previewUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Line.Image>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Content.Line.Image)"

  public override fun fromJson(reader: JsonReader): Content.Line.Image? {
    var url: String? = null
    var previewUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          previewUrl = stringAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1, which belongs to previewUrl, the second constructor
          // parameter.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared, so both members were present. For example, if only
    // "url" arrives, mask0 ends as 0xfffffffe. Bit 1 is still set, so the constructor below
    // supplies the default for previewUrl.
    return if (mask0 == 0xfffffffc.toInt()) {
      Content.Line.Image(
        url = url,
        previewUrl = previewUrl
      )
    }
    else {
      val localConstructor = constructorRef ?:
          Content.Line.Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        url,
        previewUrl,
        mask0,
        null
      ) as Content.Line.Image
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Content.Line.Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.endObject()
  }
}
