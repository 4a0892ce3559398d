/*
 * Reads and writes SmsContent.Image as a JSON object holding one "url" string. A mask that starts
 * fully set tracks whether the key arrived. A fully supplied read calls the constructor directly,
 * and a partial one goes through the reflective default-argument constructor, which is looked up
 * once and cached. Serialization emits the single key with the nullable string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SmsContent_ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsContent.Image>() {
  /**
   * Index 0 of these options corresponds to bit 0 of mask0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Holds the default-argument constructor after its first reflective lookup. Because the field is
   * volatile, a thread that finds it set sees the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SmsContent.Image>? = null

  /**
   * 38 = 21 (prefix) + 16 ("SmsContent.Image") + 1 (')').
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SmsContent.Image").append(')') }

  override fun fromJson(reader: JsonReader): SmsContent.Image {
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks url as supplied, even when the JSON value was null.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE is -1 with only bit 0 cleared, which is the case exactly when "url" was present.
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SmsContent.Image(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SmsContent.Image> = this.constructorRef ?:
          SmsContent.Image::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter. The mask tells the constructor which
      // arguments to replace with defaults.
      localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SmsContent.Image?) {
    // The adapter itself rejects null. Callers that need null must use nullSafe(), as the message
    // says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
