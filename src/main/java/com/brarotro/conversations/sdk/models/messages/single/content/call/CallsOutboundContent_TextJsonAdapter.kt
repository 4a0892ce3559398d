/*
 * Converts CallsOutboundContent.Text to and from a JSON object whose only recognized key is text;
 * other keys are skipped. A bitmask records whether text was present, so an absent key leaves the
 * constructor default in place.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsOutboundContent.Text
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallsOutboundContent_TextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<Text>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CallsOutboundContent.Text").append(')') }

  override
      fun fromJson(reader: JsonReader): Text {
    // Bit 0x1 is cleared once the text key is read.
    var localMask = -1
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          localMask = localMask and 0x1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key was present, even with a JSON null. For example, {"text":null} goes
    // straight to Text(text = null), while for {} the mask stays -1 and the branch below runs.
    if (localMask == 0xfffffffe.toInt()) {
      return Text(text = text)
    } else {
      // Looks up the default-argument constructor once and caches it. It then passes the mask so
      // that Kotlin applies the declared default, null, for text.
      val localConstructor: Constructor<Text> = this.constructorRef ?:
          Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(text, localMask, null)
    }
  }

  override
      fun toJson(writer: JsonWriter, value_: Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
