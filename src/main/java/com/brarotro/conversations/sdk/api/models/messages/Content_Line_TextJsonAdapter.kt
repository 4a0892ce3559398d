/*
 * Maps Content.Line.Text to and from a JSON object whose single member is "text". fromJson reads
 * the object, skipping any other names, and clears bit 0 of mask0 when "text" is present. That
 * mask selects either the direct constructor or the reflected default-arguments constructor, which
 * is stored in constructorRef after the first lookup. toJson writes "text" back.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Line_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Line.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<Content.Line.Text>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Content.Line.Text)"

  public override fun fromJson(reader: JsonReader): Content.Line.Text? {
    var text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, here 0 for "text", or -1 for a
      // name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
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
      Content.Line.Text(
        text = text
      )
    }
    else {
      val localConstructor = constructorRef ?:
          Content.Line.Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments are the property, then the mask whose set bits mark parameters to default,
      // then null for the marker parameter.
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        text,
        mask0,
        null
      ) as Content.Line.Text
    }
  }

  /**
   * Unlike fromJson, writing does not check which properties were originally present. "text" is
   * always emitted.
   */
  public override fun toJson(writer: JsonWriter, value_: Content.Line.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
