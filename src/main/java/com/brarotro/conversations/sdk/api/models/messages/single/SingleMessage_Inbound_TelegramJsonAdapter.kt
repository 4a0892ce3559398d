/*
 * Reads and writes a Telegram inbound message as a JSON object with the keys from, to, content,
 * parseMode and replyMarkup. The Moshi adapters for the nested types are fetched once, when the
 * adapter is built. fromJson stores each known key in a local and clears one bit of a mask for
 * each key it sees. It then builds the object directly, or through a cached default-argument
 * constructor that fills in the keys that were absent. toJson always writes all five keys in a
 * fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound
import com.brarotro.conversations.sdk.api.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.api.models.messages.single.sender.TelegramSender
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_TelegramJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inbound.Telegram>() {
  /**
   * The order of these names sets the index selectName returns, so indices 0 to 4 must stay in
   * step with the when branches and the mask bits below.
   */
  private val options: Options = Options.of("from", "to", "content", "parseMode", "replyMarkup")

  private val fromAdapter: JsonAdapter<TelegramChat> = moshi.adapter(TelegramChat::class.java,
      emptySet(), "from")

  private val toAdapter: JsonAdapter<TelegramSender> = moshi.adapter(TelegramSender::class.java,
      emptySet(), "to")

  private val contentAdapter: JsonAdapter<TelegramContent> =
      moshi.adapter(TelegramContent::class.java, emptySet(), "content")

  /**
   * Also reads and writes replyMarkup, because both fields are plain String values.
   */
  private val parseModeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parseMode")

  /**
   * Holds the Kotlin default-argument constructor after the first reflective lookup. If two first
   * calls run at once, each may look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Inbound.Telegram>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Telegram)"

  override fun fromJson(reader: JsonReader): Inbound.Telegram {
    var from: TelegramChat? = null
    var to: TelegramSender? = null
    var content: TelegramContent? = null
    var parseMode: String? = null
    var replyMarkup: String? = null
    // All 32 bits start set, and reading key i clears bit i. A bit that is still set marks a
    // parameter the constructor must fill with its default.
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
    // With all five keys present, bits 0 to 4 are cleared and the mask is 0xffffffe0. With only
    // from, to and content present, it is 0xfffffff8 and the reflective path runs. A repeated key
    // overwrites the earlier value and leaves the mask unchanged.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Inbound.Telegram(
          from = from,
          to = to,
          content = content,
          parseMode = parseMode,
          replyMarkup = replyMarkup
      )
    }
    val localConstructor: Constructor<Inbound.Telegram> = this.constructorRef ?:
        Inbound.Telegram::class.java.getDeclaredConstructor(TelegramChat::class.java,
        TelegramSender::class.java, TelegramContent::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask tells the constructor which of the five arguments to replace with defaults, and
    // null is passed for the marker parameter at the end.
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

  override fun toJson(writer: JsonWriter, value_: Inbound.Telegram?) {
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
