/*
 * Reads and writes Endpoint as a JSON object with the keys type, endpoint and backup, using an
 * EndpointType adapter, a String adapter and a Boolean adapter from Moshi. Each key read clears a
 * bit in a mask. A full mask selects the plain constructor; otherwise a reflected defaults
 * constructor, cached in constructorRef, receives the mask.
 */
package com.brarotro.conversations.sdk.models.environment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EndpointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Endpoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "endpoint", "backup")

  private val nullableEndpointTypeAdapter: JsonAdapter<EndpointType?> =
      moshi.adapter(EndpointType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "endpoint")

  /**
   * javaObjectType requests boxed Boolean, so a JSON null can be read as null instead of failing
   * as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "backup")

  @Volatile
  private var constructorRef: Constructor<Endpoint>? = null

  /**
   * 30 is the exact length: 21 for the prefix, 8 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Endpoint").append(')')
  }

  override fun fromJson(reader: JsonReader): Endpoint {
    var type: EndpointType? = null
    var endpoint: String? = null
    var backup: Boolean? = null
    // Bits 0, 1 and 2 stand for type, endpoint and backup, following the option order.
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
          type = nullableEndpointTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endpoint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          backup = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared; for example, {"type":"PORTAL","backup":true}
    // leaves 0xfffffffa with bit 1 still set, so the reflective path defaults endpoint to null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Endpoint(
          type = type,
          endpoint = endpoint,
          backup = backup
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Endpoint> =
          this.constructorRef ?: Endpoint::class.java.getDeclaredConstructor(EndpointType::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask marks which parameters take defaults, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          type,
          endpoint,
          backup,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; for each present value, the matching adapter writes the properties in the
   * same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: Endpoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableEndpointTypeAdapter.toJson(writer, value_.type)
    writer.name("endpoint")
    nullableStringAdapter.toJson(writer, value_.endpoint)
    writer.name("backup")
    nullableBooleanAdapter.toJson(writer, value_.backup)
    writer.endObject()
  }
}
