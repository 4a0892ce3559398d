/*
 * Converts Content.Facebook.Text to and from a JSON object with text and tag keys, using Moshi. A
 * bit mask records which keys were read during parsing. If both were read, the constructor is
 * called directly. Otherwise a cached reflective constructor receives the mask, so missing keys
 * fall back to their declared defaults. Writing always puts text before tag.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Facebook_TextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Facebook.Text>() {
  /**
   * text is index 0 and tag is index 1, as used by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "tag")

  /**
   * One adapter handles both text and tag.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<Content.Facebook.Text>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Content.Facebook.Text").append(')') }

  override fun fromJson(reader: JsonReader): Content.Facebook.Text {
    var text: String? = null
    var tag: String? = null
    // Bit 0 stands for text and bit 1 for tag; a bit left set after the loop means that key was
    // missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tag = stringAdapter.fromJson(reader)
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
    // -4 means both bits were cleared. For example, input with only text leaves -2, so the
    // reflective constructor runs and tag takes its default.
    if (mask0 == -4) {
      return Content.Facebook.Text(
        text = text,
        tag = tag
      )
    }
    // Looked up on the first object missing a key, then reused; the parameter types must match the
    // declared order of text, tag, mask and marker.
    val localConstructor: Constructor<Content.Facebook.Text> = this.constructorRef ?:
        Content.Facebook.Text::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      text,
      tag,
      mask0,
      null
    )
  }

  /**
   * Rejects a null value outright; callers needing null output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Content.Facebook.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
