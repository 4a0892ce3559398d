/*
 * Maps an RcsContent.Location to and from a JSON object with "name", "address", "latitude" and
 * "longitude". The two strings share one String adapter and the two coordinates share one Double
 * adapter. fromJson clears one mask bit for each member it reads, in options order. A full set
 * goes to the constructor directly. Otherwise the cached default-argument constructor receives the
 * mask, so every missing member takes its declared default.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RcsContent_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RcsContent.Location>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "latitude",
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Uses the boxed Double type, so the locals and the reflective constructor parameters can hold
   * null before construction.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  @Volatile
  private var constructorRef: Constructor<RcsContent.Location>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RcsContent.Location").append(')')
    }

  public override fun fromJson(reader: JsonReader): RcsContent.Location {
    var name: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Bit 0 is name, bit 1 address, bit 2 latitude, bit 3 longitude. Each one stays set until its
    // member is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          address = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits are cleared. If only name and address arrive, mask is
    // 0xfffffff3, and latitude and longitude fall back to their defaults through the reflective
    // call.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcsContent.Location(
          name = name,
          address = address,
          latitude = latitude,
          longitude = longitude
      )
    }
    // The parameter list must match the constructor exactly: two Strings, two boxed Doubles, the
    // int mask and the marker type. getDeclaredConstructor throws if it does not.
    val localConstructor: Constructor<RcsContent.Location> = this.constructorRef ?:
        RcsContent.Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(name, address, latitude, longitude, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RcsContent.Location?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four names in a fixed order. Null values are dropped or kept according to the
    // writer's serializeNulls setting.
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
