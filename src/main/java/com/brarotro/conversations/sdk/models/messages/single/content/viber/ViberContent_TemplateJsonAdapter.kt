/*
 * Converts ViberContent.Template to and from a JSON object holding a single "text" key, and skips
 * other keys on read. fromJson uses the direct constructor when "text" was present and otherwise
 * the cached default-arguments constructor, so the class's default for text applies.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent.Template
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ViberContent_TemplateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberContent.Template>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("text")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<Template>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViberContent.Template").append(')') }

  override fun fromJson(reader: JsonReader): Template {
    var text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared; an empty object {} leaves mask0 at -1 and takes
    // the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Template(
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Template> = this.constructorRef ?:
          Template::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Template?) {
    // Nulls are rejected here; a caller that needs to write a null Template must go through the
    // nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
