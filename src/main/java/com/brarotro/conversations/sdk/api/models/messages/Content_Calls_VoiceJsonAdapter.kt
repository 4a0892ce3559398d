/*
 * Converts Content.Calls.Voice to and from a JSON object with seven keys, using Moshi. Reading
 * records in a bit mask which keys appeared. If every key appeared, the plain constructor is
 * called with the parsed values. If any key is missing, a constructor found by reflection is
 * called instead; it takes the mask, so each missing parameter gets its declared default. Writing
 * emits every key in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class Content_Calls_VoiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Calls.Voice>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay
   * aligned with the numbered when branches in fromJson; reordering one without the other sends
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "agentId",
      "callStartedAt", "callEstablishedAt", "callFinishedAt", "callFinishedCode", "agentQueueName")

  private val statusAdapter: JsonAdapter<CallStatus> =
      moshi.adapter<CallStatus>(CallStatus::class.java, emptySet(), "status")

  /**
   * One adapter serves both agentId and agentQueueName, and the date adapter below likewise serves
   * all three timestamps.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "agentId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "callStartedAt")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "callFinishedCode")

  /**
   * Filled on the first fromJson that needs the fallback path and reused after that; concurrent
   * first calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Content.Calls.Voice>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Content.Calls.Voice").append(')') }

  override fun fromJson(reader: JsonReader): Content.Calls.Voice {
    reader.beginObject()
    var status: CallStatus? = null
    var agentId: String? = null
    var callStartedAt: OffsetDateTime? = null
    var callEstablishedAt: OffsetDateTime? = null
    var callFinishedAt: OffsetDateTime? = null
    var callFinishedCode: Int? = null
    var agentQueueName: String? = null
    // Starts with all bits set; bit i is cleared when the key at options index i is read, even if
    // its value is null, so a bit still set means that key was absent. A repeated key overwrites
    // the earlier value and clears the same bit again.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          agentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          callStartedAt = offsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          callEstablishedAt = offsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          callFinishedAt = offsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          callFinishedCode = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          agentQueueName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all seven keys read, only the upper 25 bits stay set, which is -128, and the plain
    // constructor is used. For example, a body with just status and agentId gives -1 & ~1 & ~2 =
    // -4, so control falls through to the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      return Content.Calls.Voice(
        status = status,
        agentId = agentId,
        callStartedAt = callStartedAt,
        callEstablishedAt = callEstablishedAt,
        callFinishedAt = callFinishedAt,
        callFinishedCode = callFinishedCode,
        agentQueueName = agentQueueName
      )
    }
    // The trailing Int and marker parameters pick Kotlin's default-argument constructor. By
    // Kotlin's rule, each set bit in the mask makes that parameter take its default, so the null
    // held in a missing field's slot is ignored.
    val localConstructor: Constructor<Content.Calls.Voice> = this.constructorRef ?:
        Content.Calls.Voice::class.java.getDeclaredConstructor(CallStatus::class.java, String::class.java,
        OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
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

  /**
   * Writes all seven keys in options order whatever was read; a null value must go through
   * nullSafe rather than be passed here.
   */
  override fun toJson(writer: JsonWriter, value_: Content.Calls.Voice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("agentId")
    stringAdapter.toJson(writer, value_.agentId)
    writer.name("callStartedAt")
    offsetDateTimeAdapter.toJson(writer, value_.callStartedAt)
    writer.name("callEstablishedAt")
    offsetDateTimeAdapter.toJson(writer, value_.callEstablishedAt)
    writer.name("callFinishedAt")
    offsetDateTimeAdapter.toJson(writer, value_.callFinishedAt)
    writer.name("callFinishedCode")
    integerAdapter.toJson(writer, value_.callFinishedCode)
    writer.name("agentQueueName")
    stringAdapter.toJson(writer, value_.agentQueueName)
    writer.endObject()
  }
}
