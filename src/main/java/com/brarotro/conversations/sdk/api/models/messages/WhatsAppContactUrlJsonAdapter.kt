/*
 * Maps WhatsAppContactUrl to and from a JSON object with keys "url" and "type" through Moshi.
 * fromJson reads the keys in any order, drops unknown ones, and clears a mask bit for each key
 * found. It then builds the object either directly or through the cached default-argument
 * constructor, depending on that mask. toJson always writes both names, url first.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class WhatsAppContactUrlJsonAdapter(moshi: Moshi) : JsonAdapter<WhatsAppContactUrl>() {
  private val options: Options = Options.of("url", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppContactUrl>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactUrl)"

  override fun fromJson(reader: JsonReader): WhatsAppContactUrl {
    var url: String? = null
    var type: String? = null
    // Bit 0 tracks "url" and bit 1 tracks "type". A key that appears more than once overwrites the
    // local value and leaves its bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with the two low bits cleared. With only "type" present, mask0 is
    // 0xfffffffd, so the reflective path runs and url takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      WhatsAppContactUrl(
          url = url,
          type = type
      )
    } else {
      // Resolved by reflection on first use and then reused. The @Volatile field makes the stored
      // reference visible to other threads.
      val localConstructor: Constructor<WhatsAppContactUrl> = this.cachedConstructor
          ?: WhatsAppContactUrl::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also {
              this.cachedConstructor = it
          }
      localConstructor.newInstance(
          url,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WhatsAppContactUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
