/*
 * Converts BlockableDestination to and from JSON with Moshi. fromJson reads the six known names in
 * any order, skips unknown ones, and keeps a bit mask of which names appeared. toJson writes all
 * six names in a fixed order. The field adapters are built once from the given Moshi instance. The
 * reflective defaults constructor is looked up when first needed and cached in constructorRef for
 * later calls.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BlockableDestinationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockableDestination>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns 0 for "number"
   * through 5 for "blocklistedForAll", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "channel",
      "blocklistedForSenders", "ottAppId", "voiceClientType", "blocklistedForAll")

  /**
   * Shared by number and ottAppId, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "number")

  private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
      moshi.adapter(MessageChannel::class.java, emptySet(), "channel")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "blocklistedForSenders")

  private val nullableVoiceClientTypeAdapter: JsonAdapter<VoiceClientType?> =
      moshi.adapter(VoiceClientType::class.java, emptySet(), "voiceClientType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocklistedForAll")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; two threads arriving
   * first may both look it up, and either result can be stored.
   */
  @Volatile
  private var constructorRef: Constructor<BlockableDestination>? = null
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BlockableDestination").append(')')
    }

  override fun fromJson(reader: JsonReader): BlockableDestination {
    var number: String? = null
    var channel: MessageChannel? = null
    var blocklistedForSenders: List<String>? = null
    var ottAppId: String? = null
    var voiceClientType: VoiceClientType? = null
    var blocklistedForAll: Boolean? = null
    // Starts with all bits set. Each field read clears its own bit, from bit 0 for number up to
    // bit 5 for blocklistedForAll, and the bit is cleared even when the JSON value is null.
    var mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          channel = nullableMessageChannelAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          blocklistedForSenders = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          ottAppId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          voiceClientType = nullableVoiceClientTypeAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          blocklistedForAll = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()

    // Equal only when the low six bits are all cleared, meaning every one of the six names
    // appeared.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults were present, so the constructor can be called directly.
      return BlockableDestination(
          number = number,
          channel = channel,
          blocklistedForSenders = blocklistedForSenders,
          ottAppId = ottAppId,
          voiceClientType = voiceClientType,
          blocklistedForAll = blocklistedForAll
      )
    }

    // The synthetic constructor takes the six values, the mask and a marker; set mask bits make it
    // use the property default instead of the passed value. For example, JSON with only number and
    // channel leaves the mask at 0xfffffffc, so the last four properties take their default of
    // null.
    val localConstructor: Constructor<BlockableDestination> = this.constructorRef ?:
    BlockableDestination::class.java.getDeclaredConstructor(String::class.java,
        MessageChannel::class.java, List::class.java, String::class.java,
        VoiceClientType::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        number,
        channel,
        blocklistedForSenders,
        ottAppId,
        voiceClientType,
        blocklistedForAll,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BlockableDestination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every name is written in fixed order whether or not its property is null, and null values
    // are handed to the nullable adapters.
    writer.beginObject()
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)

    writer.name("channel")
    nullableMessageChannelAdapter.toJson(writer, value_.channel)

    writer.name("blocklistedForSenders")
    nullableListOfStringAdapter.toJson(writer, value_.blocklistedForSenders)

    writer.name("ottAppId")
    nullableStringAdapter.toJson(writer, value_.ottAppId)

    writer.name("voiceClientType")
    nullableVoiceClientTypeAdapter.toJson(writer, value_.voiceClientType)

    writer.name("blocklistedForAll")
    nullableBooleanAdapter.toJson(writer, value_.blocklistedForAll)

    writer.endObject()
  }
}
