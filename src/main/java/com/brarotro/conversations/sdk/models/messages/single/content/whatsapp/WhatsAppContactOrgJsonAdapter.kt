/*
 * Converts WhatsAppContactOrg to and from a JSON object with the keys company, department and
 * title, all read and written by one String? adapter. fromJson tracks which keys appeared in a
 * bitmask. When all three appeared, it calls the primary constructor. Otherwise it calls the
 * Kotlin default-argument constructor, which is looked up by reflection and cached in
 * cachedConstructor.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("NullableProblems", "DEPRECATION")
class WhatsAppContactOrgJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<WhatsAppContactOrg>() {
  private val options = com.squareup.moshi.JsonReader.Options.of("company", "department", "title")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "company")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppContactOrg>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): WhatsAppContactOrg {
    var company: String? = null
    var department: String? = null
    var title: String? = null
    // Bits 0, 1 and 2 stand for company, department and title. A bit still set after the loop
    // means that key never appeared; an explicit JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          company = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          department = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, meaning every key was present.
    if (mask0 == 0xfffffff8.toInt()) {
      return WhatsAppContactOrg(
          company = company,
          department = department,
          title = title
      )
    } else {
      // For {"title":"CTO"} the mask ends as 0xfffffffb, so company and department take their
      // declared defaults. The trailing null fills the marker parameter.
      val localConstructor: Constructor<WhatsAppContactOrg> = this.cachedConstructor ?:
          WhatsAppContactOrg::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
      return localConstructor.newInstance(company, department, title, mask0, null /*DefaultConstructorMarker*/) as WhatsAppContactOrg
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: WhatsAppContactOrg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WhatsAppContactOrg").append(')')
    }
}
