/*
 * Converts RcsContent.Image to and from a JSON object with two optional, nullable strings, "url"
 * and "previewUrl". While reading, fromJson clears one mask bit per name seen. It calls the
 * primary constructor only when both names appeared. Otherwise it calls a cached Kotlin defaults
 * constructor, which fills each unseen property from the class's defaults. One nullable string
 * adapter serves both fields in both directions, and toJson always writes both names.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContent.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RcsContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  private val options: Options = Options.of("url", "previewUrl")

  /**
   * Obtained under the "url" label but used for previewUrl too.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")!!

  @Volatile
  private var constructorRef: Constructor<Image>? = null

  /**
   * The capacity of 38 is the label's length: a 21-character prefix, 16 for "RcsContent.Image" and
   * one parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RcsContent.Image").append(')') }

  public override fun fromJson(reader: JsonReader): Image {
    // Bit 0 tracks url and bit 1 tracks previewUrl. Each stays set until its name is read, even if
    // the value is JSON null.
    var _constructorMask: Int = -1
    var url: String? = null
    var previewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          _constructorMask = _constructorMask and 0xfffffffe.toInt()
        }
        1 -> {
          previewUrl = nullableStringAdapter.fromJson(reader)
          _constructorMask = _constructorMask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. For example, {"url":"a"} leaves 0xfffffffe, so
    // previewUrl still needs its default and the else branch runs.
    if (_constructorMask == 0xfffffffc.toInt()) {
      return Image(
        url = url,
        previewUrl = previewUrl
      )
    } else {
      val localConstructor: Constructor<Image> = this.constructorRef ?:
          Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits in the mask tell the constructor which arguments to replace with defaults.
      // With mask -1, both nulls passed here are ignored.
      return localConstructor.newInstance(
          url,
          previewUrl,
          _constructorMask,
          null
      )
    }
  }

  /**
   * The output always has both names in the same order, even when a value is null.
   */
  public override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    nullableStringAdapter.toJson(writer, value_.previewUrl)
    writer.endObject()
  }
}
