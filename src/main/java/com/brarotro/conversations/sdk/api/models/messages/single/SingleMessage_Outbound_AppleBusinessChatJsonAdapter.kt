package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Outbound
import com.brarotro.conversations.sdk.api.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import unnamed.ff2
import unnamed.oe2
import unnamed.ve2
import unnamed.ye2

public class SingleMessage_Outbound_AppleBusinessChatJsonAdapter(
  moshi: ye2
) : oe2<Outbound.AppleBusinessChat>() {
  private val options: Options = Options.of("from", "to", "content", "parseMode", "replyMarkup")

  private val fromAdapter: oe2<AppleAccount> = moshi.d(AppleAccount::class.java,
      emptySet(), "from")

  private val toAdapter: oe2<AppleUser> = moshi.d(AppleUser::class.java, emptySet(),
      "to")

  private val contentAdapter: oe2<AppleContent> =
      moshi.d(AppleContent::class.java, emptySet(), "content")

  private val parseModeAdapter: oe2<String?> = moshi.d(String::class.java,
      emptySet(), "parseMode")

  @Volatile
  private var constructorRef: Constructor<Outbound.AppleBusinessChat>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.AppleBusinessChat)"

  /**
   * Reads one JSON object into an outbound Apple Business Chat message. Each of the five keys is
   * optional, and omitted ones use the class defaults.
   */
  override fun fromJson(reader: JsonReader): Outbound.AppleBusinessChat {
    var from: AppleAccount? = null
    var to: AppleUser? = null
    var content: AppleContent? = null
    var parseMode: String? = null
    var replyMarkup: String? = null
    // All bits start set. Bits 0 to 4 are cleared in key order as each key is read, and a bit left
    // set asks for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = fromAdapter.fromJson(reader)
          // Clearing the bit even for a JSON null passes an explicit null rather than the default.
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
          // "replyMarkup" shares the String adapter created for "parseMode".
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
    // 0xffffffe0 means all five low bits are cleared: every key was present, so the plain
    // constructor is used.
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
    // The constructor is resolved once and cached in a volatile field. Concurrent first use may
    // resolve it twice with the same result.
    val localConstructor: Constructor<Outbound.AppleBusinessChat> = this.constructorRef ?:
        Outbound.AppleBusinessChat::class.java.getDeclaredConstructor(AppleAccount::class.java,
        AppleUser::class.java, AppleContent::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, ff2.c).also {
        this.constructorRef = it
      }
    // The order is the five values, then the mask, then null, matching the parameter types in the
    // lookup.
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

  override fun toJson(writer: ve2, value_: Outbound.AppleBusinessChat?) {
    if (value_ == null) {
      // Null values are refused. Callers writing nullable messages need nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always emits all five keys, nulls included, so a round trip through fromJson clears every
    // bit.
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
