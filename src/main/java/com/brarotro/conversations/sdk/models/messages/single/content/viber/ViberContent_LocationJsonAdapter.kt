/*
 * Converts ViberContent.Location to and from a JSON object with "name", "address", "latitude" and
 * "longitude". It uses a nullable String adapter for the first two and a boxed, nullable Double
 * adapter for the coordinates. fromJson collects the values and a four-bit presence mask. When all
 * four keys appear it calls the constructor directly; otherwise it calls the cached
 * default-arguments constructor so absent fields take the class's defaults. toJson emits the four
 * keys in the same order as options.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent.Location
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ViberContent_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberContent.Location>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the when
   * branches and the mask bits in fromJson.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("name", "address", "latitude",
      "longitude")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * javaObjectType requests java.lang.Double rather than primitive double, matching the Double
   * parameters named in the constructor lookup below.
   */
  @JvmField
  public val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<Location>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViberContent.Location").append(')') }

  override fun fromJson(reader: JsonReader): Location {
    var name: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }

        1 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }

        2 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }

        3 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared; if "latitude" is missing, bit 2 stays set,
    // mask0 is 0xfffffff4, and the reflective branch applies latitude's default.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Location(
          name = name,
          address = address,
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Location> = this.constructorRef ?:
          Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup's order: four field values, the mask whose set bits select
      // defaults, then null for the marker parameter.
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

  override fun toJson(writer: JsonWriter, value_: Location?) {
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
