/*
 * Reads and writes CallTransferToAgent as a JSON object holding a single agentId string. fromJson
 * walks the object's names, matching each against the precomputed options, and builds the model
 * only after the object closes. toJson writes the same single field.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CallTransferRequest_CallTransferToAgentJsonAdapter(moshi: Moshi) : JsonAdapter<CallTransferRequest.CallTransferToAgent>() {
  /**
   * selectName returns 0 for agentId and -1 for any other name, and the when below branches on
   * exactly those results.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agentId")

  public override fun fromJson(reader: JsonReader): CallTransferRequest.CallTransferToAgent {
    var agentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agentId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, because agentId is non-null in the model.
          if (agentId == null) {
            throw Util.unexpectedNull("agentId", "agentId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and its value leaves the reader at the next name, so unknown fields
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If agentId never appeared, construction fails with a missing-property error. If the key
    // repeats, the last value wins.
    return CallTransferRequest.CallTransferToAgent(
        agentId = agentId ?: throw Util.missingProperty("agentId", "agentId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CallTransferRequest.CallTransferToAgent?): Unit {
    // Null input is rejected, so callers that need null handling must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentId")
    stringAdapter.toJson(writer, value_.agentId)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(61) {
        append("GeneratedJsonAdapter(").append("CallTransferRequest.CallTransferToAgent").append(')')
      }
}
