/*
 * Converts WebRTCTokenData to and from a JSON object with Moshi. Reading keeps each known field in
 * a local and clears a mask bit for every optional field it sees. After the object closes, the
 * mask selects either the primary constructor or a reflected defaults constructor, which is cached
 * in constructorRef. Writing emits all five properties in a fixed order through the adapters built
 * at construction.
 */
package com.brarotro.conversations.sdk.models.rtc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebRTCTokenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebRTCTokenData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identity", "applicationId",
      "displayName", "capabilities", "timeToLive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "identity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "applicationId")

  private val nullableCapabilitiesAdapter: JsonAdapter<Capabilities?> = moshi.adapter<Capabilities?>(Capabilities::class.java,
      emptySet(), "capabilities")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "timeToLive")

  /**
   * Looked up on the first read that lacks an optional field; concurrent first reads may each
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WebRTCTokenData>? = null

  /**
   * 37 is the exact length: 21 characters for the prefix, 15 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WebRTCTokenData").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebRTCTokenData {
    var identity: String? = null
    var applicationId: String? = null
    var displayName: String? = null
    var capabilities: Capabilities? = null
    var timeToLive: Long? = null
    // All bits start set. Bits 1 to 4 stand for applicationId through timeToLive and are cleared
    // when that field appears; bit 0, for the required identity, is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown names give -1, and both the name and the value are skipped so the reader lands
          // on the next entry.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          identity = stringAdapter.fromJson(reader)
          // An explicit JSON null for identity fails here, while a missing identity fails later
          // with a missing-property error.
          if (identity == null) {
            throw Util.unexpectedNull("identity", "identity", reader)
          }
        }
        1 -> {
          applicationId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          capabilities = nullableCapabilitiesAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          timeToLive = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a payload with only identity and displayName leaves 0xfffffffb, which is not
    // 0xffffffe1, so the else branch runs. Bits 1, 3 and 4 stay set, so applicationId,
    // capabilities and timeToLive take their defaults. An explicit null still clears its bit and
    // is passed through as null.
    if (mask == 0xffffffe1.toInt()) {
      // All optional properties are present, so the primary constructor can be used directly.
      return WebRTCTokenData(
        identity ?: throw Util.missingProperty("identity", "identity", reader),
        applicationId,
        displayName,
        capabilities,
        timeToLive
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            WebRTCTokenData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Capabilities::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The synthetic defaults constructor fills in the properties missing from the mask.
      return localConstructor.newInstance(
        identity ?: throw Util.missingProperty("identity", "identity", reader),
        applicationId,
        displayName,
        capabilities,
        timeToLive,
        mask,
        null
      )
    }
  }

  /**
   * Null properties appear as JSON null only when the writer serializes nulls; otherwise the entry
   * is dropped.
   */
  public override fun toJson(writer: JsonWriter, value_: WebRTCTokenData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identity")
    stringAdapter.toJson(writer, value_.identity)
    writer.name("applicationId")
    nullableStringAdapter.toJson(writer, value_.applicationId)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("capabilities")
    nullableCapabilitiesAdapter.toJson(writer, value_.capabilities)
    writer.name("timeToLive")
    nullableLongAdapter.toJson(writer, value_.timeToLive)
    writer.endObject()
  }
}
