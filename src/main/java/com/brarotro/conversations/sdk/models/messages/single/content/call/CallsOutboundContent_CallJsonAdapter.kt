/*
 * Converts CallsOutboundContent.Call to and from a JSON object with Moshi, using one key per
 * constructor parameter. Reading matches keys against a fixed Options table and hands each value
 * to a shared enum, string or integer adapter. A bitmask records which keys appeared, and unknown
 * keys are skipped. Writing emits all seven keys in declaration order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsOutboundContent.Call
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallsOutboundContent_CallJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Call>() {
  /**
   * Option indices 0 to 6 follow this list order and must match the when branches and mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "agentId",
      "callStartedAt", "callEstablishedAt", "callFinishedAt", "callFinishedCode",
      "agentQueueName")

  private val statusAdapter: JsonAdapter<CallStatus?> = moshi.adapter(CallStatus::class.java,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "agentId")

  /**
   * The boxed Int type lets a JSON null become a null callFinishedCode instead of failing as a
   * primitive would.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "callFinishedCode")

  @Volatile
  private var constructorRef: Constructor<Call>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CallsOutboundContent.Call").append(')') }

  override
      fun fromJson(reader: JsonReader): Call {
    // The mask starts with all bits set, and each key read clears its bit (0x1 for status through
    // 0x40 for agentQueueName). A bit still set marks a parameter that should take its default.
    var localMask = -1
    var status: CallStatus? = null
    var agentId: String? = null
    var callStartedAt: String? = null
    var callEstablishedAt: String? = null
    var callFinishedAt: String? = null
    var callFinishedCode: Int? = null
    var agentQueueName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          localMask = localMask and 0x1.inv()
        }
        1 -> {
          agentId = stringAdapter.fromJson(reader)
          localMask = localMask and 0x2.inv()
        }
        2 -> {
          callStartedAt = stringAdapter.fromJson(reader)
          localMask = localMask and 0x4.inv()
        }
        3 -> {
          callEstablishedAt = stringAdapter.fromJson(reader)
          localMask = localMask and 0x8.inv()
        }
        4 -> {
          callFinishedAt = stringAdapter.fromJson(reader)
          localMask = localMask and 0x10.inv()
        }
        5 -> {
          callFinishedCode = integerAdapter.fromJson(reader)
          localMask = localMask and 0x20.inv()
        }
        6 -> {
          agentQueueName = stringAdapter.fromJson(reader)
          localMask = localMask and 0x40.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present, so the
    // plain constructor is enough. Example: JSON with only status and agentId leaves the mask at
    // 0xfffffffc and takes the other branch.
    if (localMask == 0xffffff80.toInt()) {
      return Call(
          status = status,
          agentId = agentId,
          callStartedAt = callStartedAt,
          callEstablishedAt = callEstablishedAt,
          callFinishedAt = callFinishedAt,
          callFinishedCode = callFinishedCode,
          agentQueueName = agentQueueName
      )
    } else {
      // Kotlin's default-argument constructor takes the seven values plus the mask and a marker.
      // For each set bit it ignores the passed value and uses the declared default, which is null
      // for every field here.
      val localConstructor: Constructor<Call> = this.constructorRef ?:
          Call::class.java.getDeclaredConstructor(
          CallStatus::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          agentId,
          callStartedAt,
          callEstablishedAt,
          callFinishedAt,
          callFinishedCode,
          agentQueueName,
          localMask,
          null
      )
    }
  }

  override
      fun toJson(writer: JsonWriter, value_: Call?) {
    // Null is rejected here. Callers that need null support wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("agentId")
    stringAdapter.toJson(writer, value_.agentId)
    writer.name("callStartedAt")
    stringAdapter.toJson(writer, value_.callStartedAt)
    writer.name("callEstablishedAt")
    stringAdapter.toJson(writer, value_.callEstablishedAt)
    writer.name("callFinishedAt")
    stringAdapter.toJson(writer, value_.callFinishedAt)
    writer.name("callFinishedCode")
    integerAdapter.toJson(writer, value_.callFinishedCode)
    writer.name("agentQueueName")
    stringAdapter.toJson(writer, value_.agentQueueName)
    writer.endObject()
  }
}
