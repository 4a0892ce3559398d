/*
 * Converts WhatsAppContactOrg to and from a JSON object whose only known key is "company", as a
 * Moshi adapter. fromJson reads keys in any order, skips unknown ones, and records in a bit mask
 * which properties it saw. toJson writes the one property back. When every property was read, the
 * data class constructor is called directly. Otherwise the Kotlin default-argument constructor is
 * looked up by reflection, kept in cachedConstructor, and given the mask so that missing
 * properties take their declared defaults.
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
class WhatsAppContactOrgJsonAdapter(moshi: Moshi) : JsonAdapter<WhatsAppContactOrg>() {
  private val options: Options = Options.of("company")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "company")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppContactOrg>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactOrg)"

  override fun fromJson(reader: JsonReader): WhatsAppContactOrg {
    var company: String? = null
    // Starts with all bits set, and bit 0 is cleared once "company" is read. A present key, even
    // with a null value or seen twice, leaves mask0 at 0xfffffffe, while an empty object leaves it
    // at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          company = stringAdapter.fromJson(reader)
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
      WhatsAppContactOrg(
          company = company
      )
    } else {
      val localConstructor: Constructor<WhatsAppContactOrg> = this.cachedConstructor
          ?: WhatsAppContactOrg::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
      localConstructor.newInstance(
          company,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WhatsAppContactOrg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.endObject()
  }
}
