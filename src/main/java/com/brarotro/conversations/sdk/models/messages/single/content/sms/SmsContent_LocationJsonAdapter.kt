/*
 * Converts SmsContent.Location to and from a JSON object with name, address, latitude and
 * longitude keys. fromJson accepts the keys in any order, skips unknown ones and records in a bit
 * mask which of the four it saw. When all four were present it calls the constructor directly.
 * Otherwise it uses a cached reflective constructor, Kotlin's defaults-applying one, so that
 * absent fields get their declared defaults. toJson always writes all four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.sms

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SmsContent_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsContent.Location>() {
  /**
   * The index order here sets both the values selectName returns and the mask bit that each field
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "latitude",
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<SmsContent.Location>? = null

  public override fun fromJson(reader: JsonReader): SmsContent.Location {
    // The mask starts with every bit set, and each key read clears its own bit (name 1, address 2,
    // latitude 4, longitude 8). A key given with a null value therefore still counts as present,
    // and a repeated key only overwrites the earlier value.
    var mask0 = -1
    var name: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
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
      }
    }
    reader.endObject()
    // For example, JSON with only name and latitude leaves mask0 as -1 with bits 1 and 4 cleared,
    // which is 0xfffffffa. The address and longitude bits stay set, so the else branch fills those
    // two from their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      SmsContent.Location(
        name = name,
        address = address,
        latitude = latitude,
        longitude = longitude
      )
    } else {
      val localConstructor: Constructor<SmsContent.Location> = this.constructorRef ?: SmsContent.Location::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // its marker parameter.
      localConstructor.newInstance(name, address, latitude, longitude, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SmsContent.Location?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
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

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SmsContent.Location").append(')') }
}
