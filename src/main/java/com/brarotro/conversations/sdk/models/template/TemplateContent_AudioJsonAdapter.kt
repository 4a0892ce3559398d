/*
 * Reads and writes TemplateContent.Audio as a JSON object with url and caption. fromJson records
 * which keys appeared in a bitmask. It then builds the value with the plain constructor when both
 * keys were present. When any key is missing, it uses Kotlin's default-argument constructor,
 * looked up by reflection and cached in constructorRef. toJson always writes both keys in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.models.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TemplateContent_AudioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateContent.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<TemplateContent.Audio>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TemplateContent.Audio").append(')') }

  override fun fromJson(reader: JsonReader): TemplateContent.Audio {
    var url: String? = null
    var caption: String? = null
    // Bits still set mark parameters whose Kotlin default must be applied; starting at -1 sets
    // every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so an explicit null replaces the default
          // instead of falling back to it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return TemplateContent.Audio(
        url = url,
        caption = caption
      )
    } else {
      // For {"url":"a"} mask0 ends as 0xfffffffe; bit 1 is still set, so the synthetic constructor
      // applies caption's default.
      val localConstructor = constructorRef
        ?: TemplateContent.Audio::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
        url,
        caption,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TemplateContent.Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
