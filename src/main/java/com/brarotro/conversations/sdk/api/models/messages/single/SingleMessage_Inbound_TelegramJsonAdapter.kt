package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound
import com.brarotro.conversations.sdk.api.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.api.models.messages.single.sender.TelegramSender
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import unnamed.ff2
import unnamed.oe2
import unnamed.ve2
import unnamed.ye2

public class SingleMessage_Inbound_TelegramJsonAdapter(
  moshi: ye2
) : oe2<Inbound.Telegram>() {
  private val options: Options = Options.of("from", "to", "content", "parseMode", "replyMarkup")

  private val fromAdapter: oe2<TelegramChat> = moshi.d(TelegramChat::class.java,
      emptySet(), "from")

  private val toAdapter: oe2<TelegramSender> = moshi.d(TelegramSender::class.java,
      emptySet(), "to")

  private val contentAdapter: oe2<TelegramContent> =
      moshi.d(TelegramContent::class.java, emptySet(), "content")

  private val parseModeAdapter: oe2<String?> = moshi.d(String::class.java,
      emptySet(), "parseMode")

  @Volatile
  private var constructorRef: Constructor<Inbound.Telegram>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Telegram)"

  /**
   * Reads one JSON object into a Telegram inbound message. Missing keys leave their argument
   * unset, so the class's own defaults apply rather than null.
   */
  override fun fromJson(reader: JsonReader): Inbound.Telegram {
    var from: TelegramChat? = null
    var to: TelegramSender? = null
    var content: TelegramContent? = null
    var parseMode: String? = null
    var replyMarkup: String? = null
    // Every bit starts set. Each key that is read clears its own bit, so any bit still set marks a
    // parameter that should take its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = fromAdapter.fromJson(reader)
          // Bit 0 is for "from". Clearing it even when the JSON value is null means an explicit
          // null is passed through instead of the default.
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
          // "replyMarkup" is also a nullable String, so it reuses the adapter built for
          // "parseMode".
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
    // 0xffffffe0 has only the five low bits cleared. That happens only when all five keys were
    // present, so no defaults are needed.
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
    // The reflective lookup runs once and is cached. A race between threads can only repeat the
    // lookup, and every thread gets an equal constructor.
    val localConstructor: Constructor<Inbound.Telegram> = this.constructorRef ?:
        Inbound.Telegram::class.java.getDeclaredConstructor(TelegramChat::class.java,
        TelegramSender::class.java, TelegramContent::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, ff2.c).also {
        this.constructorRef = it
      }
    // The argument order must match the parameter types above: five values, then the mask, then a
    // trailing null.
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

  override fun toJson(writer: ve2, value_: Inbound.Telegram?) {
    if (value_ == null) {
      // Null is rejected here, so a nullable field needs the adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including null ones, in the same order as the keys in options.
    writer.c()
    writer.v("from")
    fromAdapter.toJson(writer, value_.from)
    writer.v("to")
    toAdapter.toJson(writer, value_.to)
    writer.v("content")
    contentAdapter.toJson(writer, value_.content)
    writer.v("parseMode")
    parseModeAdapter.toJson(writer, value_.parseMode)
    writer.v("replyMarkup")
    parseModeAdapter.toJson(writer, value_.replyMarkup)
    writer.m()
  }
}
