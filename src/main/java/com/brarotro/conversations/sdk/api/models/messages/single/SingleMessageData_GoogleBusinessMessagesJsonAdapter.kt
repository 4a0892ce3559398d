/*
 * Serializes SingleMessageData.GoogleBusinessMessages to and from a JSON object with keys from,
 * to, content and direction, using one Moshi adapter per field type. Deserializing collects values
 * in any key order and fails on null or missing required keys. It constructs the object directly
 * when direction was supplied, or otherwise through the Kotlin default-arguments constructor,
 * found by reflection and cached in the one mutable field. Serializing emits the four keys in a
 * fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.api.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessageData_GoogleBusinessMessagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessageData.GoogleBusinessMessages>() {
  /**
   * Index order here drives the when branches in fromJson, so adding or reordering names requires
   * matching branch changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content",
      "direction")

  private val fromAdapter: JsonAdapter<GoogleAgent> = moshi.adapter(GoogleAgent::class.java,
      emptySet(), "from")

  private val toAdapter: JsonAdapter<GoogleConversation> =
      moshi.adapter(GoogleConversation::class.java, emptySet(), "to")

  private val contentAdapter: JsonAdapter<GoogleContent> =
      moshi.adapter(GoogleContent::class.java, emptySet(), "content")

  private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  /**
   * Null until fromJson first needs the default-arguments constructor. Volatile publication lets
   * other threads reuse it without repeating the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<SingleMessageData.GoogleBusinessMessages>? = null

  override public fun toString(): String =
      "GeneratedJsonAdapter(SingleMessageData.GoogleBusinessMessages)"

  override public fun fromJson(reader: JsonReader): SingleMessageData.GoogleBusinessMessages {
    var result: SingleMessageData.GoogleBusinessMessages
    // Only bit 3 is used, for direction, the fourth constructor parameter. Clearing it records
    // that the caller supplied a value, so no default is needed.
    var mask0 = -1
    reader.beginObject()
    var from: GoogleAgent? = null
    var to: GoogleConversation? = null
    var content: GoogleContent? = null
    var direction: Direction? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then skipping the value ignores unknown keys without failing.
          reader.skipValue()
        }
        // Each required value is checked for JSON null as it is read. Absence is checked only when
        // the constructor arguments are built.
        0 -> from = fromAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("from", "from", reader)
        1 -> to = toAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("to", "to", reader)
        2 -> content = contentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        3 -> {
          direction = directionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("direction", "direction", reader)
          // -1 with 0x8 removed gives 0xFFFFFFF7, the value tested after the object ends.
          mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x8)
        }
      }
    }
    reader.endObject()
    // When it matches, direction is known to be non-null, so the plain constructor is called with
    // all four values.
    if (mask0 == 0xFFFFFFF7.toInt()) {
      result = SingleMessageData.GoogleBusinessMessages(
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to ?: throw Util.missingProperty("to", "to", reader),
          content = content ?: throw Util.missingProperty("content", "content",
              reader),
          direction = direction as Direction,
      )
    } else {
      // Reached only when no direction key appeared. The mask, still -1, makes the synthetic
      // constructor use direction's default, and the trailing null fills the marker parameter.
      val localConstructor: Constructor<SingleMessageData.GoogleBusinessMessages> =
          this.constructorRef ?:
          SingleMessageData.GoogleBusinessMessages::class.java.getDeclaredConstructor(GoogleAgent::class.java,
              GoogleConversation::class.java, GoogleContent::class.java, Direction::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      result = localConstructor.newInstance(
          from ?: throw Util.missingProperty("from", "from", reader),
          to ?: throw Util.missingProperty("to", "to", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          direction,
          mask0,
          null,
      ) as SingleMessageData.GoogleBusinessMessages
    }
    return result
  }

  /**
   * Writes from, to, content and direction in that order, regardless of the key order the reader
   * accepted. A null value throws instead of producing JSON null.
   */
  override public fun toJson(writer: JsonWriter, value_: SingleMessageData.GoogleBusinessMessages?) {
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
