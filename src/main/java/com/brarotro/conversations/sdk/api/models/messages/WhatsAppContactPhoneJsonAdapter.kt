/*
 * Maps WhatsAppContactPhone to and from a JSON object with keys "phone", "type" and "waId" through
 * Moshi, sharing one String adapter for all three. fromJson matches each key to its index in
 * options, skips unknown keys, and clears one mask bit for each property it reads. The mask picks
 * the constructor: the primary one when all three keys were seen, otherwise the cached reflective
 * default-argument constructor. toJson writes the three names in a fixed order.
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
class WhatsAppContactPhoneJsonAdapter(moshi: Moshi) : JsonAdapter<WhatsAppContactPhone>() {
  private val options: Options = Options.of("phone", "type", "waId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppContactPhone>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactPhone)"

  override fun fromJson(reader: JsonReader): WhatsAppContactPhone {
    var phone: String? = null
    var type: String? = null
    var waId: String? = null
    // Bits 0, 1 and 2 stand for phone, type and waId. For example, input with only "phone" gives
    // -1 and 0xfffffffe = 0xfffffffe, so bits 1 and 2 stay set and the check after the loop fails.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          waId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 all cleared, which happens only when every key was
    // present.
    return if (mask0 == 0xfffffff8.toInt()) {
      WhatsAppContactPhone(
          phone = phone,
          type = type,
          waId = waId
      )
    } else {
      // The synthetic constructor takes the three values, the mask and a marker argument passed as
      // null. Each set bit makes it use the declared default for that parameter.
      val localConstructor: Constructor<WhatsAppContactPhone> = this.cachedConstructor
          ?: WhatsAppContactPhone::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
      localConstructor.newInstance(
          phone,
          type,
          waId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WhatsAppContactPhone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("waId")
    stringAdapter.toJson(writer, value_.waId)
    writer.endObject()
  }
}
