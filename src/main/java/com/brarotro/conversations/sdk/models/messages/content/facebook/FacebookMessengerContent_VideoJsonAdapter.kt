/*
 * Converts FacebookMessengerContent.Video to and from a JSON object with the keys url and tag,
 * handing each value to a nullable String or MessageTag adapter taken from the Moshi instance.
 * fromJson records in a bit mask which keys appeared. It then calls the Video constructor
 * directly, or, if a key was absent, a defaults constructor that is found by reflection once and
 * kept in constructorRef. toJson writes both keys on every call.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookMessengerContent_VideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookMessengerContent.Video>() {
  /**
   * The order here fixes what selectName returns: 0 for url, 1 for tag and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java, emptySet(),
      "tag")

  @Volatile
  private var constructorRef: Constructor<FacebookMessengerContent.Video>? = null

  public override fun toString(): String = buildString(capacity = 52) {
      append("GeneratedJsonAdapter(").append("FacebookMessengerContent.Video").append(')') }

  public override fun fromJson(reader: JsonReader): FacebookMessengerContent.Video {
    var url: String? = null
    var tag: MessageTag? = null
    // Starts with every bit set; reading url clears bit 0 and reading tag clears bit 1, even when
    // the JSON value is null, so an explicit null is kept rather than replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tag = nullableMessageTagAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Otherwise the bits still set tell the defaults constructor which parameters take their
    // declared defaults: with only url present the mask is 0xfffffffe, so tag falls back to its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FacebookMessengerContent.Video(
          url = url,
          tag = tag
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FacebookMessengerContent.Video> =
          this.constructorRef ?:
          FacebookMessengerContent.Video::class.java.getDeclaredConstructor(String::class.java,
          MessageTag::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          url,
          tag,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("tag")
    nullableMessageTagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
