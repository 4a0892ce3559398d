/*
 * Maps AppleContent.Location to and from a JSON object with the members name, address, latitude
 * and longitude. fromJson reads them in any order and clears one mask0 bit for each member found.
 * It uses the plain constructor only when all four arrived; otherwise a cached defaults
 * constructor fills the gaps. toJson always writes all four names.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AppleContent_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleContent.Location>() {
  /**
   * Option positions 0 to 3 match the when branches below, so the list order and the branch
   * numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address",
      "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Uses the boxed Double type, which matches the Double::class.javaObjectType entries in the
   * reflective constructor signature below.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<AppleContent.Location>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AppleContent.Location").append(')') }

  override fun fromJson(reader: JsonReader): AppleContent.Location {
    var name: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Bits 0 to 3 stand for name, address, latitude and longitude, and each read clears its bit.
    // For example, reading only name and latitude leaves 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every member was present.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppleContent.Location(
          name = name,
          address = address,
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppleContent.Location> = this.constructorRef ?:
          AppleContent.Location::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameter types looked up above must list the four fields in constructor order,
      // followed by the int mask and the marker, or the lookup fails. The mask then marks which
      // fields take defaults.
      return localConstructor.newInstance(
          name,
          address,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppleContent.Location?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("address")
      stringAdapter.toJson(writer, value_.address)
      writer.name("latitude")
      doubleAdapter.toJson(writer, value_.latitude)
      writer.name("longitude")
      doubleAdapter.toJson(writer, value_.longitude)
      writer.endObject()
  }
}
