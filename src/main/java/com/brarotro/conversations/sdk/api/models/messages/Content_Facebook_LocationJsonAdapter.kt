/*
 * Converts Content.Facebook.Location to and from a JSON object with four keys (a place name, an
 * address and two coordinates) using Moshi. Reading fills local values and clears one bit of a
 * mask per key seen, skipping names outside the options list. A fully populated object goes
 * straight to the constructor. Anything partial goes through a cached reflective constructor that
 * takes the mask, so absent fields get their declared defaults. Writing emits all four keys in
 * options order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Facebook_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Facebook.Location>() {
  /**
   * The indices 0 to 3 returned by selectName follow this order and must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationName", "address",
      "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "locationName")

  /**
   * Uses the boxed Double type, so latitude and longitude read through it can be null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<Content.Facebook.Location>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Content.Facebook.Location").append(')') }

  override fun fromJson(reader: JsonReader): Content.Facebook.Location {
    var locationName: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Bits 0 to 3 track locationName, address, latitude and longitude; each bit starts set and is
    // cleared when its key is read.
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
    // -16 is -1 with its low four bits cleared, so all keys were read. For example, input with
    // only latitude and longitude gives -1 & ~4 & ~8 = -13, which takes the fallback with
    // locationName and address defaulted.
    if (mask0 == -16) {
      return Content.Facebook.Location(
        locationName = locationName,
        address = address,
        latitude = latitude,
        longitude = longitude
      )
    }
    // The types listed must follow the declared parameter order (two Strings, two boxed Doubles,
    // the Int mask, then the marker); a mismatch makes the first fallback call throw
    // NoSuchMethodException.
    val localConstructor: Constructor<Content.Facebook.Location> = this.constructorRef ?:
        Content.Facebook.Location::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      locationName,
      address,
      latitude,
      longitude,
      mask0,
      null
    )
  }

  /**
   * Writes the four keys in the same order as options, with the two coordinates going through the
   * Double adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Content.Facebook.Location?) {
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
