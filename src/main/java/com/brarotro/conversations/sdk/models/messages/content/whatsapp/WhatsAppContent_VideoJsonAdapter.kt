/*
 * Converts WhatsAppContent.Video to and from a JSON object with "url" and "caption" keys. fromJson
 * clears one bit of mask0 for each key it finds and skips unknown keys. It calls the plain
 * constructor when both keys were seen, or the defaults constructor cached in constructorRef when
 * either is missing. toJson names both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WhatsAppContent_VideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WhatsAppContent.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  /**
   * One adapter serves both keys; the "url" label does not limit it to that key.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<WhatsAppContent.Video>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WhatsAppContent.Video").append(')') }

  public override fun fromJson(reader: JsonReader): WhatsAppContent.Video {
    var mask0 = -1
    var url: String? = null
    var caption: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          url = this.nullableStringAdapter.fromJson(reader)
          // Bit 0 tracks url and bit 1 tracks caption; a repeated key keeps its last value, and
          // clearing an already cleared bit changes nothing.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          caption = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were present. For example,
    // {"url":"a"} leaves mask0 at 0xfffffffe, fails this test and reaches the constructor below
    // with caption's bit still set.
    if (mask0 == 0xfffffffc.toInt()) {
      return WhatsAppContent.Video(url, caption)
    }
    // Missing properties: let the synthetic defaults constructor fill them in
    val localConstructor: Constructor<WhatsAppContent.Video>? = this.constructorRef
        ?: WhatsAppContent.Video::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // mask0 is passed unchanged, so each set bit tells the constructor to use that property's
    // default.
    return localConstructor!!.newInstance(
      url,
      caption,
      mask0,
      null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, value_.url)
    // Whether a null caption actually appears in the output depends on the writer's serializeNulls
    // setting.
    writer.name("caption")
    this.nullableStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
