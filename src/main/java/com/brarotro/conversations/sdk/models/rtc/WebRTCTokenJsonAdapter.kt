/*
 * Converts WebRTCToken to and from a JSON object with Moshi, using the same scheme as the
 * token-data adapter. Both fields are optional, so a mask records which ones the reader saw and
 * chooses between the primary constructor and the cached defaults constructor.
 */
package com.brarotro.conversations.sdk.models.rtc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class WebRTCTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebRTCToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expirationTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "token")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "expirationTime")

  @Volatile
  private var constructorRef: Constructor<WebRTCToken>? = null

  /**
   * 33 is the exact length: 21 characters for the prefix, 11 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WebRTCToken").append(')')
  }

  public override fun fromJson(reader: JsonReader): WebRTCToken {
    var token: String? = null
    var expirationTime: OffsetDateTime? = null
    // Bit 0 tracks token and bit 1 tracks expirationTime; each bit is cleared when its name
    // appears, even if the value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          expirationTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a payload with only token leaves 0xfffffffe, so the defaults constructor runs with
    // bit 1 set and supplies the default for expirationTime.
    if (mask == 0xfffffffc.toInt()) {
      return WebRTCToken(
        token,
        expirationTime
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            WebRTCToken::class.java.getDeclaredConstructor(String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter of the synthetic constructor.
      return localConstructor.newInstance(
        token,
        expirationTime,
        mask,
        null
      )
    }
  }

  /**
   * Both names are always written, but an entry with a null value appears only if the writer
   * serializes nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: WebRTCToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("expirationTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.expirationTime)
    writer.endObject()
  }
}
