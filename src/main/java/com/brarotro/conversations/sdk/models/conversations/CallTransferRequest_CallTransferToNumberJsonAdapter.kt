/*
 * Reads and writes CallTransferToNumber as JSON with a required externalNumber and an optional
 * from. fromJson tracks in a bit mask which defaulted parameters the JSON supplied. It calls the
 * normal constructor when all were supplied. Otherwise it uses Kotlin's synthetic defaults
 * constructor through reflection and lets that constructor fill in the omitted default. The
 * reflective constructor is looked up once and cached in a field shared across calls.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallTransferRequest_CallTransferToNumberJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallTransferRequest.CallTransferToNumber>() {
  private val options: JsonReader.Options = JsonReader.Options.of("externalNumber", "from")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "externalNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  @Volatile
  private var constructorRef: Constructor<CallTransferRequest.CallTransferToNumber>? = null

  public override fun fromJson(reader: JsonReader): CallTransferRequest.CallTransferToNumber {
    var externalNumber: String? = null
    var from: String? = null

    reader.beginObject()
    // A set bit means that parameter's Kotlin default should apply. Starting at -1 (all bits set)
    // assumes every default applies until its field is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          externalNumber = stringAdapter.fromJson(reader)
          if (externalNumber == null) {
            throw Util.unexpectedNull("externalNumber", "externalNumber", reader)
          }
        }
        1 -> {
          from = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (value 2), which is the position of from. The bit is cleared even when
          // the JSON value is null, so an explicit null is kept instead of being replaced by the
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"externalNumber":"5","from":"6"}, mask0 ends at 0xfffffffd and this branch runs. If
    // from is omitted, mask0 stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CallTransferRequest.CallTransferToNumber(
          externalNumber = externalNumber ?: throw Util.missingProperty("externalNumber",
              "externalNumber", reader),
          from = from
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CallTransferRequest.CallTransferToNumber> =
          this.constructorRef ?:
              CallTransferRequest.CallTransferToNumber::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments follow the synthetic constructor's layout: the declared parameters, then the
      // mask saying which defaults to apply, then a null marker argument.
      return localConstructor.newInstance(
          externalNumber ?: throw Util.missingProperty("externalNumber", "externalNumber", reader),
          from,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CallTransferRequest.CallTransferToNumber?) {
    // Null input is rejected, so callers that need null handling must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalNumber")
    stringAdapter.toJson(writer, value_.externalNumber)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(62) {
        append("GeneratedJsonAdapter(").append("CallTransferRequest.CallTransferToNumber")
            .append(')')
      }
}
