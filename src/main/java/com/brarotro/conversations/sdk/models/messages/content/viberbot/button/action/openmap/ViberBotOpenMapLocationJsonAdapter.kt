/*
 * Converts ViberBotOpenMapLocation to and from a JSON object with latitude and longitude, reading
 * and writing both through one nullable Double adapter taken from Moshi. As in the button-action
 * adapter, a bit mask records which keys were seen. The mask decides whether the two-argument
 * constructor or the cached default-argument constructor builds the result.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ViberBotOpenMapLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberBotOpenMapLocation>() {
  /**
   * Index 0 is latitude and index 1 is longitude, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<ViberBotOpenMapLocation>? = null

  /**
   * Capacity 45 is the exact length of the result: 21 for the prefix, 23 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ViberBotOpenMapLocation").append(')')
    }

  override fun fromJson(reader: JsonReader): ViberBotOpenMapLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // Reuses the latitude adapter. An explicit null still clears bit 1 and is kept as null.
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 both cleared, meaning both keys were present.
    if (mask == 0xfffffffc.toInt()) {
      return ViberBotOpenMapLocation(
        latitude,
        longitude
      )
    } else {
      // Example: JSON with only latitude leaves the mask at 0xfffffffe. Bit 1 is still set, so the
      // constructor applies longitude's default of null.
      val localConstructor: Constructor<ViberBotOpenMapLocation> = this.constructorRef ?:
          ViberBotOpenMapLocation::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        latitude,
        longitude,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ViberBotOpenMapLocation?) {
    // Null cannot be written as an object here. Callers needing it must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
