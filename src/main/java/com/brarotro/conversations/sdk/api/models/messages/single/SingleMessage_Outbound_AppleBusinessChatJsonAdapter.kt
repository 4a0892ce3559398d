/*
 * Serializes an outbound Apple Business Chat message to a JSON object with the keys from, to,
 * content, parseMode and replyMarkup, and parses one back. Nested values go through Moshi adapters
 * resolved once, when the adapter is built. While parsing, each known key clears one bit of a
 * mask. If all five keys are present, the class is built directly. Otherwise a reflectively found
 * default-argument constructor, cached after first use, receives the mask and fills in the missing
 * parameters. Writing always emits all five keys in the same order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Outbound
import com.brarotro.conversations.sdk.api.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Outbound_AppleBusinessChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Outbound.AppleBusinessChat>() {
  /**
   * selectName returns 0 to 4 in this order, and the when branches and mask bits depend on it.
   */
  private val options: Options = Options.of("from", "to", "content", "parseMode", "replyMarkup")

  private val fromAdapter: JsonAdapter<AppleAccount> = moshi.adapter(AppleAccount::class.java,
      emptySet(), "from")

  private val toAdapter: JsonAdapter<AppleUser> = moshi.adapter(AppleUser::class.java, emptySet(),
      "to")

  private val contentAdapter: JsonAdapter<AppleContent> =
      moshi.adapter(AppleContent::class.java, emptySet(), "content")

  /**
   * Shared with replyMarkup, because both are String values.
   */
  private val parseModeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parseMode")

  @Volatile
  private var constructorRef: Constructor<Outbound.AppleBusinessChat>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.AppleBusinessChat)"

  override fun fromJson(reader: JsonReader): Outbound.AppleBusinessChat {
    var from: AppleAccount? = null
    var to: AppleUser? = null
    var content: AppleContent? = null
    var parseMode: String? = null
    var replyMarkup: String? = null
    // Every bit starts set, and bits 0 to 4 are cleared as from, to, content, parseMode and
    // replyMarkup are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = fromAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          to = toAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          content = contentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          parseMode = parseModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          replyMarkup = parseModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only content and replyMarkup present, the mask is -1 & ~4 & ~16 = 0xffffffeb.
    // from, to and parseMode then come from their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Outbound.AppleBusinessChat(
          from = from,
          to = to,
          content = content,
          parseMode = parseMode,
          replyMarkup = replyMarkup
      )
    }
    // The requested parameter types must match the class constructor in order, followed by the Int
    // mask and the marker class. If they differ, getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor: Constructor<Outbound.AppleBusinessChat> = this.constructorRef ?:
        Outbound.AppleBusinessChat::class.java.getDeclaredConstructor(AppleAccount::class.java,
        AppleUser::class.java, AppleContent::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask selects which arguments to replace with defaults, and null is passed for the
    // trailing marker parameter.
    return localConstructor.newInstance(
        from,
        to,
        content,
        parseMode,
        replyMarkup,
        mask0,
        null
    )
  }

  /**
   * Writes the keys in a fixed order. A null field is handed to its adapter, and the writer's
   * serializeNulls setting decides whether the key appears.
   */
  override fun toJson(writer: JsonWriter, value_: Outbound.AppleBusinessChat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.name("to")
    toAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("parseMode")
    parseModeAdapter.toJson(writer, value_.parseMode)
    writer.name("replyMarkup")
    parseModeAdapter.toJson(writer, value_.replyMarkup)
    writer.endObject()
  }
}
