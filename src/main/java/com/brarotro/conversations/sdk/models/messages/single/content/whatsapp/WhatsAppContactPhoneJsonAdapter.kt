/*
 * Converts WhatsAppContactPhone to and from a JSON object with the keys phone, type and waId
 * through one shared String? adapter. fromJson records which keys are present in a bitmask. It
 * uses the primary constructor when all three keys appeared; otherwise it makes a reflective call
 * to the Kotlin default-argument constructor, cached after first use. toJson always emits all
 * three keys.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("NullableProblems", "DEPRECATION")
class WhatsAppContactPhoneJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<WhatsAppContactPhone>() {
  /**
   * selectName returns positions in this list, from 0 for phone to 2 for waId, and these match the
   * when branches below.
   */
  private val options = com.squareup.moshi.JsonReader.Options.of("phone", "type", "waId")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "phone")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppContactPhone>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): WhatsAppContactPhone {
    var phone: String? = null
    var type: String? = null
    var waId: String? = null
    // Each key read clears its own bit. An unknown key goes to the -1 branch and is skipped
    // together with its value.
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
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      return WhatsAppContactPhone(
          phone = phone,
          type = type,
          waId = waId
      )
    } else {
      // Reached when a key is missing. For {"phone":"123"} the mask is 0xfffffffe, so type and
      // waId use their defaults. Concurrent first calls may each look up and store the
      // constructor.
      val localConstructor: Constructor<WhatsAppContactPhone> = this.cachedConstructor ?:
          WhatsAppContactPhone::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
      return localConstructor.newInstance(phone, type, waId, mask0, null /*DefaultConstructorMarker*/) as WhatsAppContactPhone
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: WhatsAppContactPhone?) {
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

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WhatsAppContactPhone").append(')')
    }
}
