/*
 * Maps WhatsAppTemplateParameter to and from a JSON object whose only known key is "default"
 * through Moshi. fromJson skips any other key and notes in a one-bit mask whether "default" was
 * seen. It calls the data class constructor when the key was seen and the reflective
 * default-argument constructor, cached after the first lookup, when it was not. toJson writes the
 * single property.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class WhatsAppTemplateParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<WhatsAppTemplateParameter>() {
  private val options: Options = Options.of("default")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "default")

  @Volatile
  private var cachedConstructor: Constructor<WhatsAppTemplateParameter>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WhatsAppTemplateParameter)"

  override fun fromJson(reader: JsonReader): WhatsAppTemplateParameter {
    var default: String? = null
    // An object with no "default" key, such as {}, leaves mask0 at -1, which fails the 0xfffffffe
    // check and sends construction through the cached constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          default = stringAdapter.fromJson(reader)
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
      WhatsAppTemplateParameter(
          default = default
      )
    } else {
      val localConstructor: Constructor<WhatsAppTemplateParameter> = this.cachedConstructor
          ?: WhatsAppTemplateParameter::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
      localConstructor.newInstance(
          default,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WhatsAppTemplateParameter?) {
    // A null value is rejected instead of being written. Callers that need JSON null output must
    // wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    stringAdapter.toJson(writer, value_.default)
    writer.endObject()
  }
}
