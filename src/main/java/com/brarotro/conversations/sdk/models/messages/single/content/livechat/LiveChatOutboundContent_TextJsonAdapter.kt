/*
 * Converts LiveChatOutboundContent.Text to and from a JSON object with a single key, text.
 * fromJson clears one mask bit when text is read. Without that key, it builds the value through a
 * reflected default-argument constructor, cached after first use, so text takes its declared
 * default. toJson writes the one key.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatOutboundContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatOutboundContent.Text>() {
  /**
   * Index 0 is the only known key; every other key goes to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorCache: Constructor<LiveChatOutboundContent.Text>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatOutboundContent.Text)"

  public override fun fromJson(reader: JsonReader): LiveChatOutboundContent.Text {
    reader.beginObject()
    // Bit 1 marks whether text was read.
    var mask: Int = -1
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Every key other than text is skipped with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
      }
    }
    reader.endObject()
    // -2 means the text bit was cleared. An empty object {} keeps mask at -1, so the reflected
    // constructor supplies the default.
    if (mask == -2) {
      return LiveChatOutboundContent.Text(text)
    } else {
      val localConstructor: Constructor<LiveChatOutboundContent.Text>? = this.constructorCache
      val localConstructorFinal: Constructor<LiveChatOutboundContent.Text> = if (localConstructor
          == null) {
        @Suppress("UNCHECKED_CAST")
        val result =
            LiveChatOutboundContent.Text::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = result
        result
      } else {
        localConstructor
      }
      // The arguments are the null text, the mask with bit 1 set and a null marker.
      return localConstructorFinal.newInstance(text, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.Text?) {
    // Refuses null before writing anything; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
