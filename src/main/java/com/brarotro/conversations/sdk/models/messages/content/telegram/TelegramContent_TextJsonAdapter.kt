/*
 * Converts a TelegramContent.Text to and from a JSON object whose only key is "text", and hands
 * the value to Moshi's String adapter. While reading, a bitmask records whether "text" appeared.
 * If it did, the Kotlin constructor is called directly. If it did not, a reflective defaults
 * constructor is used instead, and it is cached in constructorRef after the first lookup. Writing
 * always emits the "text" name and passes its value, null or not, to the String adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.telegram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TelegramContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<TelegramContent.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Volatile so that a constructor cached by one thread is visible to later reads on other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<TelegramContent.Text>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"TelegramContent.Text"})"

  public override fun fromJson(reader: JsonReader): TelegramContent.Text {
    reader.beginObject()
    var text: String? = null
    // Each property read clears its bit; unset bits tell the default constructor what to fill in.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          // Setting -2 is the same as clearing bit 0 of -1, and with a single property the mask
          // can only be -1 or -2.
          mask0 = -2
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was present, even as an explicit JSON null, the read value is passed straight
    // through and no default is applied.
    if (mask0 == -2) {
      return TelegramContent.Text(
        text = text
      )
    }
    // Reached only when the mask is -1, so the set bit tells the synthetic constructor to
    // substitute text's declared default.
    val localConstructor: Constructor<TelegramContent.Text> = this.constructorRef
        ?: TelegramContent.Text::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(text, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TelegramContent.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
