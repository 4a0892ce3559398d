/*
 * Converts SingleMessageData.AppleBusinessChat to and from a JSON object keyed from, to, content
 * and direction. Each value is handed to a Moshi adapter created once for its declared type.
 * fromJson gathers the values into locals, skipping unknown keys. It then builds the object either
 * directly or, when direction is absent, through a cached reflective constructor so the class
 * default for direction applies. toJson writes all four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessageData_AppleBusinessChatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessageData.AppleBusinessChat>() {
  /**
   * selectName returns the index of a matched name here, so this order must match the when
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content",
      "direction")

  private val fromAdapter: JsonAdapter<AppleAccount> = moshi.adapter(AppleAccount::class.java,
      emptySet(), "from")

  private val toAdapter: JsonAdapter<AppleUser> = moshi.adapter(AppleUser::class.java, emptySet(),
      "to")

  private val contentAdapter: JsonAdapter<AppleContent> = moshi.adapter(AppleContent::class.java,
      emptySet(), "content")

  private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  /**
   * Filled the first time an object without direction is read, then reused. Volatile, so a
   * constructor stored by one thread is visible to others, which then skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SingleMessageData.AppleBusinessChat>? = null

  override public fun toString(): String = "GeneratedJsonAdapter(SingleMessageData.AppleBusinessChat)"

  override public fun fromJson(reader: JsonReader): SingleMessageData.AppleBusinessChat {
    var result: SingleMessageData.AppleBusinessChat
    // Bit 3 stands for the fourth constructor parameter, direction. A set bit tells the synthetic
    // constructor to use that parameter's default, so starting from -1 marks it defaulted until it
    // is read.
    var mask0 = -1
    reader.beginObject()
    var from: AppleAccount? = null
    var to: AppleUser? = null
    var content: AppleContent? = null
    var direction: Direction? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before the value, so that the unmatched key's value is
          // consumed and the reader stays on the next name.
          reader.skipValue()
        }
        // A JSON null for a required key fails here, while it is being read. An absent key fails
        // only after the whole object has been consumed.
        0 -> from = fromAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("from", "from", reader)
        1 -> to = toAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("to", "to", reader)
        2 -> content = contentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        3 -> {
          direction = directionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("direction", "direction", reader)
          mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x8)
        }
      }
    }
    reader.endObject()
    // True exactly when direction was read. In that case the plain constructor is used, and the
    // cast cannot fail because the bit is cleared only after a non-null value.
    if (mask0 == 0xFFFFFFF7.toInt()) {
      result = SingleMessageData.AppleBusinessChat(
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to ?: throw Util.missingProperty("to", "to", reader),
          content = content ?: throw Util.missingProperty("content", "content",
              reader),
          direction = direction as Direction,
      )
    } else {
      // Kotlin's synthetic constructor takes the four properties, the default mask and a marker
      // argument passed as null. With mask0 still -1, it ignores the null direction and
      // substitutes the declared default.
      val localConstructor: Constructor<SingleMessageData.AppleBusinessChat> =
          this.constructorRef ?:
          SingleMessageData.AppleBusinessChat::class.java.getDeclaredConstructor(AppleAccount::class.java,
              AppleUser::class.java, AppleContent::class.java, Direction::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      result = localConstructor.newInstance(
          from ?: throw Util.missingProperty("from", "from", reader),
          to ?: throw Util.missingProperty("to", "to", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          direction,
          mask0,
          null,
      ) as SingleMessageData.AppleBusinessChat
    }
    return result
  }

  /**
   * Null is rejected here rather than written as JSON null. Each name is written before its value,
   * as JsonWriter requires inside an object.
   */
  override public fun toJson(writer: JsonWriter, value_: SingleMessageData.AppleBusinessChat?) {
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
    writer.name("direction")
    directionAdapter.toJson(writer, value_.direction)
    writer.endObject()
  }
}
