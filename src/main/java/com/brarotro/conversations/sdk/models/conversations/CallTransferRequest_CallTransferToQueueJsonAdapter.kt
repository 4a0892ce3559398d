package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CallTransferToQueue as a JSON object with one required queueId string. fromJson
 * collects that field while skipping all others and builds the model once the object ends. toJson
 * emits the single field back.
 */
public class CallTransferRequest_CallTransferToQueueJsonAdapter(moshi: Moshi) : JsonAdapter<CallTransferRequest.CallTransferToQueue>() {
  /**
   * Index 0 in these options means queueId. Any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("queueId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "queueId")

  public override fun fromJson(reader: JsonReader): CallTransferRequest.CallTransferToQueue {
    var queueId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          queueId = stringAdapter.fromJson(reader)
          // A JSON null for queueId is an error at once, since the model field cannot be null.
          if (queueId == null) {
            throw Util.unexpectedNull("queueId", "queueId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value are consumed so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing queueId raises a missing-property error. A repeated queueId keeps the last value
    // read.
    return CallTransferRequest.CallTransferToQueue(
        queueId = queueId ?: throw Util.missingProperty("queueId", "queueId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CallTransferRequest.CallTransferToQueue?): Unit {
    // Null input throws, so use nullSafe() where null values must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queueId")
    stringAdapter.toJson(writer, value_.queueId)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(61) {
        append("GeneratedJsonAdapter(").append("CallTransferRequest.CallTransferToQueue")
            .append(')')
      }
}
