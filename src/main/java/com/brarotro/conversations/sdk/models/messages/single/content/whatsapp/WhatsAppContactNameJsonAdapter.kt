/*
 * Converts WhatsAppContactName to and from a JSON object with six optional string keys, using one
 * shared String? adapter for every field. fromJson records which keys appeared in a bitmask. If
 * all six keys appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor through reflection, so absent properties get their declared
 * defaults. toJson always writes all six keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("NullableProblems", "DEPRECATION")
class WhatsAppContactNameJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<WhatsAppContactName>() {
  /**
   * The order of these keys fixes the indexes that selectName returns, from 0 for firstName to 5
   * for formattedName, and the when branches in fromJson depend on that order.
   */
  private val options = com.squareup.moshi.JsonReader.Options.of("firstName", "lastName", "middleName", "nameSuffix",
      "namePrefix", "formattedName")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppContactName>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): WhatsAppContactName {
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var nameSuffix: String? = null
    var namePrefix: String? = null
    var formattedName: String? = null
    // Starts as -1, with all bits set. Each key read clears its own bit, from bit 0 for firstName
    // to bit 5 for formattedName, so a bit still set means that property keeps its default. A key
    // sent as JSON null still clears its bit, and for a repeated key the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          middleName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nameSuffix = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          namePrefix = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          formattedName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all six keys present, the low six bits are clear: -1 with 0x3f cleared is 0xffffffc0.
    if (mask0 == 0xffffffc0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return WhatsAppContactName(
          firstName = firstName as String?,
          lastName = lastName as String?,
          middleName = middleName as String?,
          nameSuffix = nameSuffix as String?,
          namePrefix = namePrefix as String?,
          formattedName = formattedName as String?
      )
    } else {
      // The default-argument constructor takes the six strings, the mask and a marker argument
      // passed as null. For input {"lastName":"A"} the mask ends as 0xfffffffd, so every property
      // except lastName gets its default.
      val localConstructor: Constructor<WhatsAppContactName> = this.cachedConstructor ?:
          WhatsAppContactName::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
      return localConstructor.newInstance(firstName, lastName, middleName, nameSuffix, namePrefix,
          formattedName, mask0, null /*DefaultConstructorMarker*/) as WhatsAppContactName
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: WhatsAppContactName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    stringAdapter.toJson(writer, value_.middleName)
    writer.name("nameSuffix")
    stringAdapter.toJson(writer, value_.nameSuffix)
    writer.name("namePrefix")
    stringAdapter.toJson(writer, value_.namePrefix)
    writer.name("formattedName")
    stringAdapter.toJson(writer, value_.formattedName)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("WhatsAppContactName").append(')')
    }
}
