/*
 * Maps Content.GoogleBusinessMessages.Text to and from a JSON object whose only member is "text".
 * fromJson clears bits in mask0 for each known name it reads and skips any other name. If "text"
 * was seen, it calls the constructor directly. If it was absent, it passes the mask to the
 * reflected default-arguments constructor so that Kotlin fills in the default. toJson always
 * writes the "text" member.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_GoogleBusinessMessages_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Content.GoogleBusinessMessages.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<Content.GoogleBusinessMessages.Text>? = null

  /**
   * The capacity of 57 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 35 for the type name, and 1 for ')'.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("Content.GoogleBusinessMessages.Text").append(')') }

  public override fun fromJson(reader: JsonReader): Content.GoogleBusinessMessages.Text? {
    var text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          // Each set bit in the mask passed to the default-arguments constructor tells it to use
          // that parameter's default. Clearing bit 0 therefore keeps the value that was just read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      Content.GoogleBusinessMessages.Text(
        text = text
      )
    }
    else {
      // The extra Int and marker parameters match the synthetic constructor that Kotlin emits for
      // classes with default arguments. newInstance below passes the arguments in that same order.
      val localConstructor = constructorRef ?:
          Content.GoogleBusinessMessages.Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        text,
        mask0,
        null
      ) as Content.GoogleBusinessMessages.Text
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Content.GoogleBusinessMessages.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
