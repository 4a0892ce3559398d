/*
 * Reads and writes DataCenter as a JSON object with the keys locationCode and endpoints, using a
 * String adapter and a List<Endpoint> adapter from Moshi. fromJson records in a bit mask which
 * keys appeared. It uses the plain constructor when both keys were seen and a cached, reflected
 * defaults constructor otherwise.
 */
package com.brarotro.conversations.sdk.models.environment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DataCenterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataCenter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locationCode", "endpoints")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationCode")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter that reads and
   * writes each list element as an Endpoint.
   */
  private val nullableListOfEndpointAdapter: JsonAdapter<List<Endpoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Endpoint::class.java), emptySet(),
      "endpoints")

  @Volatile
  private var constructorRef: Constructor<DataCenter>? = null

  /**
   * 32 is the exact length: 21 for the prefix, 10 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DataCenter").append(')')
  }

  override fun fromJson(reader: JsonReader): DataCenter {
    var locationCode: String? = null
    var endpoints: List<Endpoint>? = null
    // Bit 0 tracks locationCode and bit 1 tracks endpoints; a key clears its bit even when its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          locationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endpoints = nullableListOfEndpointAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // For example, {"locationCode":"x"} clears only bit 0, so mask0 is 0xfffffffe, the comparison
    // fails, and endpoints is filled with its default of null by the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DataCenter(
          locationCode = locationCode,
          endpoints = endpoints
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DataCenter> =
          this.constructorRef ?: DataCenter::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask selects which parameters take defaults, and the final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          locationCode,
          endpoints,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; wrapping the adapter in nullSafe() handles it instead.
   */
  override fun toJson(writer: JsonWriter, value_: DataCenter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationCode")
    nullableStringAdapter.toJson(writer, value_.locationCode)
    writer.name("endpoints")
    nullableListOfEndpointAdapter.toJson(writer, value_.endpoints)
    writer.endObject()
  }
}
