/*
 * Converts RcsContentData.Image to and from a JSON object with a required "url" string and an
 * optional "previewUrl" string. fromJson reads every name once and keeps the last value for
 * repeated names. It then builds the Image directly, or through a cached Kotlin defaults
 * constructor when "previewUrl" never appeared, so the class's own default applies. toJson always
 * writes both names in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RcsContentData_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  private val options: Options = Options.of("url", "previewUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")!!

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "previewUrl")!!

  @Volatile
  private var constructorRef: Constructor<Image>? = null

  /**
   * The capacity of 42 is the label's exact length: 21 characters of prefix, 20 of
   * "RcsContentData.Image" and the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RcsContentData.Image").append(')') }

  public override fun fromJson(reader: JsonReader): Image {
    // Starts with all bits set, and only bit 1 (previewUrl) is ever cleared here.
    var _constructorMask: Int = -1
    var url: String? = null
    var previewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url fails at once, while an absent url fails only after endObject below.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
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
    // The mask equals 0xfffffffd only if "previewUrl" was read, even as an explicit JSON null. For
    // example, {"url":"a"} leaves -1 and takes the else branch.
    if (_constructorMask == 0xfffffffd.toInt()) {
      return Image(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        previewUrl = previewUrl
      )
    } else {
      val localConstructor: Constructor<Image> = this.constructorRef ?:
          Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask still has bit 1 set here, so the constructor uses the default for previewUrl and
      // ignores the null passed for it.
      return localConstructor.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          previewUrl,
          _constructorMask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    nullableStringAdapter.toJson(writer, value_.previewUrl)
    writer.endObject()
  }
}
