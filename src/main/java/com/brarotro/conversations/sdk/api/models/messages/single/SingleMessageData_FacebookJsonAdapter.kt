/*
 * Reads and writes SingleMessageData.Facebook as a JSON object with keys from, to, content,
 * direction and tag, delegating each value to a per-type Moshi adapter. The three required keys
 * must be present and non-null. direction and tag are tracked in a bit mask, and when either is
 * absent the object is built through a cached synthetic constructor so its Kotlin defaults apply.
 * Writing always emits all five keys in declaration order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessageData_FacebookJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessageData.Facebook>() {
  /**
   * The position of each name is the index that selectName returns, matching branches 0 to 4
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content",
      "direction", "tag")

  private val fromAdapter: JsonAdapter<FacebookPage> = moshi.adapter(FacebookPage::class.java,
      emptySet(), "from")

  private val toAdapter: JsonAdapter<FacebookUser> = moshi.adapter(FacebookUser::class.java,
      emptySet(), "to")

  private val contentAdapter: JsonAdapter<FacebookContent> =
      moshi.adapter(FacebookContent::class.java, emptySet(), "content")

  private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  private val tagAdapter: JsonAdapter<FacebookMessageTag> =
      moshi.adapter(FacebookMessageTag::class.java, emptySet(), "tag")

  /**
   * Cached after the first reflective lookup so later reads that lack direction or tag avoid
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<SingleMessageData.Facebook>? = null

  override public fun toString(): String = "GeneratedJsonAdapter(SingleMessageData.Facebook)"

  override public fun fromJson(reader: JsonReader): SingleMessageData.Facebook {
    var result: SingleMessageData.Facebook
    // Bit 3 (0x8) tracks direction and bit 4 (0x10) tracks tag. A bit still set when the object
    // ends means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    var from: FacebookPage? = null
    var to: FacebookUser? = null
    var content: FacebookContent? = null
    var direction: Direction? = null
    var tag: FacebookMessageTag? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected immediately, with the key name in the error, instead
        // of being treated as missing.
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
        4 -> {
          // A JSON null is accepted for tag and still clears bit 4, so an explicit null overrides
          // any default with null.
          tag = tagAdapter.fromJson(reader)
          mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x10)
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, meaning both optional keys were seen. For
    // example, a payload with direction but no tag leaves mask0 at 0xFFFFFFF7, which fails this
    // test and takes the reflective path.
    if (mask0 == 0xFFFFFFE7.toInt()) {
      result = SingleMessageData.Facebook(
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to ?: throw Util.missingProperty("to", "to", reader),
          content = content ?: throw Util.missingProperty("content", "content",
              reader),
          direction = direction as Direction,
          tag = tag,
      )
    } else {
      // Parameter types must match the synthetic constructor exactly: the five properties, an Int
      // mask and the marker class. A mismatch makes getDeclaredConstructor throw.
      val localConstructor: Constructor<SingleMessageData.Facebook> =
          this.constructorRef ?:
          SingleMessageData.Facebook::class.java.getDeclaredConstructor(FacebookPage::class.java,
              FacebookUser::class.java, FacebookContent::class.java, Direction::class.java,
              FacebookMessageTag::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // direction may be null here; the mask tells the constructor to replace it with its default.
      result = localConstructor.newInstance(
          from ?: throw Util.missingProperty("from", "from", reader),
          to ?: throw Util.missingProperty("to", "to", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          direction,
          tag,
          mask0,
          null,
      ) as SingleMessageData.Facebook
    }
    return result
  }

  /**
   * The tag name is always written, and a null tag value is left to tagAdapter to encode.
   */
  override public fun toJson(writer: JsonWriter, value_: SingleMessageData.Facebook?) {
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
    writer.name("tag")
    tagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
