/*
 * Reads and writes FacebookMessengerContent.Document as a JSON object with optional, nullable
 * "url" and "tag" keys, using adapters from the Moshi instance. fromJson records which keys
 * appeared in a two-bit mask. It uses that mask to choose between the plain constructor and a
 * cached reflective one that fills defaults. toJson always writes both keys, url first.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookMessengerContent_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookMessengerContent.Document>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
      moshi.adapter(MessageTag::class.java, emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<FacebookMessengerContent.Document>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContent.Document)"

  override fun fromJson(reader: JsonReader): FacebookMessengerContent.Document {
    var url: String? = null
    var tag: MessageTag? = null
    // Bit 0 stands for url and bit 1 for tag. A bit left set after the loop means that key was
    // absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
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
    // 0xfffffffc has both low bits cleared, meaning both keys were read. An empty object {} leaves
    // -1, and every parameter takes its default.
    if (mask == 0xfffffffc.toInt()) {
      return FacebookMessengerContent.Document(
        url = url,
        tag = tag
      )
    } else {
      // Looked up once and stored in constructorRef. Its parameters are the two values, the mask
      // and the marker type, matching the newInstance call below.
      val localConstructor = this.constructorRef
          ?: FacebookMessengerContent.Document::class.java.getDeclaredConstructor(
            String::class.java, MessageTag::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          tag,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Document?) {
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
