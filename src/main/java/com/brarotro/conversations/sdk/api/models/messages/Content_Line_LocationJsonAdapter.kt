/*
 * Converts Content.Line.Location between Kotlin and a JSON object with four members. The two
 * strings, locationName and address, are read through stringAdapter, and the two coordinates,
 * latitude and longitude, through doubleAdapter. fromJson assigns each property one bit in mask0,
 * in parameter order from bit 0 to bit 3. The direct constructor is used only when all four bits
 * have been cleared. In every other case the mask goes to the cached default-arguments
 * constructor. toJson emits all four names in the same order as options.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Line_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Line.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locationName", "address",
      "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "locationName")

  /**
   * javaObjectType selects the boxed Double, which matches the nullable Double properties and the
   * Double parameters looked up in the constructor below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<Content.Line.Location>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Content.Line.Location)"

  public override fun fromJson(reader: JsonReader): Content.Line.Location? {
    var locationName: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locationName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          latitude = doubleAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2 for latitude, and the next branch clears bit 3 for longitude.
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
    // 0xfffffff0 means all four properties were read. For example, an object with only "latitude"
    // and "longitude" leaves mask0 at 0xfffffff3. Bits 0 and 1 are still set, so locationName and
    // address take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      Content.Line.Location(
        locationName = locationName,
        address = address,
        latitude = latitude,
        longitude = longitude
      )
    }
    else {
      // The parameter types must be listed in the same order as the constructor's parameters,
      // followed by the Int mask and the marker. Otherwise getDeclaredConstructor finds no match.
      val localConstructor = constructorRef ?:
          Content.Line.Location::class.java.getDeclaredConstructor(String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        locationName,
        address,
        latitude,
        longitude,
        mask0,
        null
      ) as Content.Line.Location
    }
  }

  /**
   * The output always contains all four names. Property values are written through the same
   * adapters that are used for reading.
   */
  public override fun toJson(writer: JsonWriter, value_: Content.Line.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.locationName)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
