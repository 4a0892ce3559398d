/*
 * Reads and writes SingleMessage.Inbound.Line as a JSON object with the keys "from", "to",
 * "content" and "quickReply", passing each value to a nested adapter that Moshi supplies. fromJson
 * clears one mask bit for each key it sees. It builds the object directly only when all four keys
 * were seen; otherwise it uses the cached reflective defaults constructor. toJson writes all four
 * keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_LineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessage.Inbound.Line>() {
  /**
   * selectName returns these positions, 0 to 3, and the when branches and mask bits follow the
   * same order.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content",
      "quickReply")

  @JvmField
  public val userAdapter: JsonAdapter<LineUser> = moshi.adapter<LineUser>(LineUser::class.java,
      emptySet(), "from")

  @JvmField
  public val senderAdapter: JsonAdapter<LineSender> = moshi.adapter<LineSender>(LineSender::class.java,
      emptySet(), "to")

  @JvmField
  public val contentAdapter: JsonAdapter<LineContent> = moshi.adapter<LineContent>(LineContent::class.java,
      emptySet(), "content")

  /**
   * quickReply is read and written as a nullable String.
   */
  @JvmField
  public val quickReplyAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "quickReply")

  /**
   * This cache is filled on the first read where some key is missing. Being volatile, it is seen
   * by other threads, and a race only repeats the lookup.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<SingleMessage.Inbound.Line>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Line)"

  override fun fromJson(reader: JsonReader): SingleMessage.Inbound.Line? {
    var from: LineUser? = null
    var to: LineSender? = null
    var content: LineContent? = null
    var quickReply: String? = null
    // Four bits are used here: bit 0 for "from", bit 1 for "to", bit 2 for "content" and bit 3 for
    // "quickReply".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // from
          from = userAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // to
          to = senderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // content
          content = contentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // quickReply
          quickReply = quickReplyAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3, which has the value 8. As with the other keys, a null value
          // still counts as present.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when all four keys are read, -1 and ~1, ~2, ~4 and ~8 gives 0xfffffff0. Without
    // "quickReply", the mask stays at 0xfffffff8 and the reflective branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SingleMessage.Inbound.Line(
          from = from,
          to = to,
          content = content,
          quickReply = quickReply
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SingleMessage.Inbound.Line> =
          this.constructorRef ?:
          SingleMessage.Inbound.Line::class.java.getDeclaredConstructor(LineUser::class.java,
          LineSender::class.java, LineContent::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The cached constructor lets later partial objects skip the reflective lookup.
          this.constructorRef = it
        }
      // Bit 3 still set in the mask makes the constructor use the default for quickReply instead
      // of the null passed here.
      return localConstructor.newInstance(
          from,
          to,
          content,
          quickReply,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SingleMessage.Inbound.Line?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // quickReply is written after content in every output, whatever order the keys had in the
    // input.
    writer.beginObject()
    writer.name("from")
    userAdapter.toJson(writer, value_.from)
    writer.name("to")
    senderAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("quickReply")
    quickReplyAdapter.toJson(writer, value_.quickReply)
    writer.endObject()
  }
}
