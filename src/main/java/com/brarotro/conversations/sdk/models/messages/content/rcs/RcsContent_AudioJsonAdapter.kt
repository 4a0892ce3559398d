/*
 * Converts RcsContent.Audio to and from a JSON object with an optional, nullable "url" string.
 * fromJson records in a bit mask whether "url" appeared. If it did, it calls the primary
 * constructor. If not, it calls a cached Kotlin defaults constructor so the class's default for
 * url applies. toJson always writes "url", passing null through the nullable adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContent.Audio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RcsContent_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Audio>() {
  private val options: Options = Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")!!

  @Volatile
  private var constructorRef: Constructor<Audio>? = null

  /**
   * The capacity of 38 equals the 21-character prefix, 16 characters of "RcsContent.Audio" and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RcsContent.Audio").append(')') }

  public override fun fromJson(reader: JsonReader): Audio {
    // Bit 0 stands for url and stays set until the name is read.
    var _constructorMask: Int = -1
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so {"url":null} gives an Audio
          // with an explicit null url instead of the default.
          _constructorMask = _constructorMask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"a"} leaves 0xfffffffe and takes this branch, while {} keeps -1 and goes
    // to the else branch.
    if (_constructorMask == 0xfffffffe.toInt()) {
      return Audio(
        url = url
      )
    } else {
      val localConstructor: Constructor<Audio> = this.constructorRef ?:
          Audio::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here the mask still has bit 0 set, so the constructor supplies the default for url, and
      // the null argument is ignored.
      return localConstructor.newInstance(
          url,
          _constructorMask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
