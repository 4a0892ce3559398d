/*
 * Reads and writes FacebookDefaultAction as a JSON object whose single key, url, is parsed by a
 * nullable String adapter from Moshi. fromJson tracks in bit 0 of a mask whether url appeared. It
 * builds the object directly when url is present, and otherwise goes through a cached reflective
 * defaults constructor. toJson always writes the url key.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookDefaultActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookDefaultAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<FacebookDefaultAction>? = null

  public override fun toString(): String = buildString(capacity = 43) {
      append("GeneratedJsonAdapter(").append("FacebookDefaultAction").append(')') }

  public override fun fromJson(reader: JsonReader): FacebookDefaultAction {
    var url: String? = null
    // Bit 0 is cleared once url is read, even when its value is null; unknown keys leave the mask
    // untouched, and a repeated url overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // With url absent the mask stays -1 and bit 0 remains set, so the defaults constructor gives
    // url its declared default of null; {} and {"url": null} therefore produce equal objects.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FacebookDefaultAction(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FacebookDefaultAction> =
          this.constructorRef ?:
          FacebookDefaultAction::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          url,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Rejects a null value_, which needs nullSafe() instead; a null url is still handed to the
   * String adapter, and the writer's serializeNulls setting decides whether it appears.
   */
  public override fun toJson(writer: JsonWriter, value_: FacebookDefaultAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
