/*
 * Maps FacebookMessengerContentData.Video to a JSON object with a required "url" string and an
 * optional "tag", and back again, with each value handled by an adapter from the Moshi instance.
 * The mask built while reading records whether "tag" appeared, and that decides how the object is
 * constructed.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookMessengerContentData_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookMessengerContentData.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "tag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
      moshi.adapter(MessageTag::class.java, emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<FacebookMessengerContentData.Video>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContentData.Video)"

  override fun fromJson(reader: JsonReader): FacebookMessengerContentData.Video {
    var url: String? = null
    var tag: MessageTag? = null
    var mask = -1
    reader.beginObject()
    // Keys may come in any order. Names not in options select -1 and are skipped along with their
    // values, so extra fields are ignored.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> {
          tag = nullableMessageTagAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffd.toInt()) {
      return FacebookMessengerContentData.Video(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        tag = tag
      )
    } else {
      val localConstructor = this.constructorRef
          ?: FacebookMessengerContentData.Video::class.java.getDeclaredConstructor(
            String::class.java, MessageTag::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. The mask tells the constructor which
      // arguments to replace with their declared defaults.
      return localConstructor.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          tag, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookMessengerContentData.Video?) {
    // A null Video is rejected here, not written as JSON null. Callers that need null output wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("tag")
    nullableMessageTagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
