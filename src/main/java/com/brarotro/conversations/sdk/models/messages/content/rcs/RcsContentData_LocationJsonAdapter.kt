/*
 * Converts RcsContentData.Location to and from a JSON object with two required strings,
 * "locationName" and "address", and two required numbers, "latitude" and "longitude". fromJson
 * collects the four values in any order and skips unknown names. It checks that all four are
 * present only after the object closes. toJson writes the four names in the fixed order of the
 * options list. Only two adapters serve all four fields: one for strings and one for doubles.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RcsContentData_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: Options = Options.of("locationName", "address", "latitude", "longitude")

  /**
   * The same string adapter reads and writes both locationName and address.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationName")!!

  /**
   * The primitive double type is used, so the adapter yields a non-null value or fails; a JSON
   * null is caught below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")!!

  /**
   * A capacity of 45 fits the label exactly: 21 prefix characters, 23 for
   * "RcsContentData.Location" and one parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RcsContentData.Location").append(')') }

  public override fun fromJson(reader: JsonReader): Location {
    var locationName: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a name repeats, the later value overwrites the earlier one. An explicit null for any
        // of the four names throws unexpectedNull rather than missingProperty.
        0 -> locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName", "locationName", reader)
        1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including any nested object or array, so the loop resumes
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in this order, so {} reports locationName as the missing property.
    return Location(
        locationName = locationName ?: throw Util.missingProperty("locationName", "locationName",
        reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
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
