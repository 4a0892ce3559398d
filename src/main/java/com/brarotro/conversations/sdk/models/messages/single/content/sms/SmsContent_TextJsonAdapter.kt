/*
 * Converts SmsContent.Text to and from a JSON object with a single text key and skips any other
 * keys on read. When text is present, fromJson calls the constructor directly. When it is absent,
 * fromJson calls Kotlin's defaults-applying constructor, looked up by reflection and cached in
 * constructorRef, with a mask whose set bit 0 marks text for its default.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.sms

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SmsContent_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsContent.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads. Concurrent first
   * calls may each look it up and store an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<SmsContent.Text>? = null

  public override fun fromJson(reader: JsonReader): SmsContent.Text {
    var mask0 = -1
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Reading text clears bit 0, which turns -1 into 0xfffffffe, so this branch covers every
    // object that has the key, even one with a null value.
    return if (mask0 == 0xfffffffe.toInt()) {
      SmsContent.Text(
        text = text
      )
    } else {
      val localConstructor: Constructor<SmsContent.Text> = this.constructorRef ?: SmsContent.Text::class.java.getDeclaredConstructor(String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(text, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SmsContent.Text?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SmsContent.Text").append(')') }
}
