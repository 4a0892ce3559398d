/*
 * Converts SmsContent.Location to and from a JSON object with "locationName", "address",
 * "latitude" and "longitude". fromJson stores each recognised key in a local and clears that key's
 * bit in a mask. After the object closes, the mask decides between the plain constructor (all four
 * keys seen) and the cached default-argument constructor, which fills in defaults for the missing
 * ones. toJson writes all four keys in the same order, using one string adapter and one double
 * adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SmsContent_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsContent.Location>() {
  /**
   * The option indices 0 to 3 match mask bits 0 to 3, which are 0x1, 0x2, 0x4 and 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationName", "address",
      "latitude", "longitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationName")

  /**
   * javaObjectType selects boxed Double, so a JSON null can be held as a null coordinate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<SmsContent.Location>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SmsContent.Location").append(')') }

  override fun fromJson(reader: JsonReader): SmsContent.Location {
    var locationName: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Every bit starts set, meaning "use the default". Each key seen clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped together with their values and leave the mask untouched.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means bits 0 to 3 are all cleared. For example, with only latitude and longitude
    // present, mask0 is -1 and ~4 and ~8 = 0xFFFFFFF3. Bits 0 and 1 stay set, so the reflective
    // path applies the defaults for locationName and address.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SmsContent.Location(
          locationName = locationName,
          address = address,
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SmsContent.Location> = this.constructorRef ?:
          SmsContent.Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the four properties in declaration order, then the mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          locationName,
          address,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SmsContent.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("latitude")
    // The same nullable double adapter serves both coordinates, as it does when reading.
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
