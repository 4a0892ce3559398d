/*
 * Converts CallsContent.Call to and from a JSON object with seven optional keys, using Moshi.
 * Reading matches each key to an index in a fixed options list and hands the value to a nested
 * adapter taken once from the Moshi instance. Each key seen also clears one bit in a mask. If
 * every key was seen, the class constructor is called directly; otherwise the Kotlin defaults
 * constructor is found by reflection, cached, and given the mask so absent properties take their
 * declared defaults. Writing emits the same seven names in the same order through the same nested
 * adapters.
 */
package com.brarotro.conversations.sdk.models.messages.content.calls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class CallsContent_CallJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallsContent.Call>() {
  /**
   * The key order fixes the indices that selectName returns, from 0 for "status" to 6 for
   * "agentQueueName"; reordering it means renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "agentId",
      "callStartedAt", "callEstablishedAt", "callFinishedAt", "callFinishedCode",
      "agentQueueName")

  private val nullableCallStatusAdapter: JsonAdapter<CallStatus?> =
      moshi.adapter(CallStatus::class.java, emptySet(), "status")

  /**
   * Shared by agentId and agentQueueName, as the timestamp adapter below is shared by the three
   * timestamp keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "agentId")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "callStartedAt")

  /**
   * The boxed Integer type is requested so that a JSON null can come back as null instead of
   * failing on a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "callFinishedCode")

  /**
   * Filled lazily the first time an object arrives with a key missing, then reused; a race between
   * threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CallsContent.Call>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CallsContent.Call)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CallsContent.Call {
    var status: CallStatus? = null
    var agentId: String? = null
    var callStartedAt: OffsetDateTime? = null
    var callEstablishedAt: OffsetDateTime? = null
    var callFinishedAt: OffsetDateTime? = null
    var callFinishedCode: Int? = null
    var agentQueueName: String? = null
    // All 32 bits start set, and key index i clears bit i; for example, an object with only status
    // and agentId ends at 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableCallStatusAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null overrides the
          // property's default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          agentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          callStartedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          callEstablishedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          callFinishedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          callFinishedCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          agentQueueName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values and ignored, so extra fields from the
          // server do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits clear, meaning every key appeared at least once; a
    // repeated key keeps its last value and its bit stays clear.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CallsContent.Call(
          status,
          agentId,
          callStartedAt,
          callEstablishedAt,
          callFinishedAt,
          callFinishedCode,
          agentQueueName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CallsContent.Call> = this.constructorRef ?:
          CallsContent.Call::class.java.getDeclaredConstructor(CallStatus::class.java,
          String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          OffsetDateTime::class.java, Int::class.javaObjectType, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing arguments are the mask, where a bit still set makes Kotlin use that
      // parameter's default, and a null marker that only selects this synthetic signature.
      localConstructor.newInstance(
          status,
          agentId,
          callStartedAt,
          callEstablishedAt,
          callFinishedAt,
          callFinishedCode,
          agentQueueName,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CallsContent.Call?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names match the options list above, so output read back by fromJson lands in the same
    // properties.
    writer.beginObject()
    writer.name("status")
    nullableCallStatusAdapter.toJson(writer, value_.status)
    writer.name("agentId")
    nullableStringAdapter.toJson(writer, value_.agentId)
    writer.name("callStartedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.callStartedAt)
    writer.name("callEstablishedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.callEstablishedAt)
    writer.name("callFinishedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.callFinishedAt)
    writer.name("callFinishedCode")
    nullableIntAdapter.toJson(writer, value_.callFinishedCode)
    writer.name("agentQueueName")
    nullableStringAdapter.toJson(writer, value_.agentQueueName)
    writer.endObject()
  }
}
