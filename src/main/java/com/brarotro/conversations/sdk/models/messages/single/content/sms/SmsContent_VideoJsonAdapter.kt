/*
 * Converts SmsContent.Video to and from a JSON object whose only known key is url. Unknown keys
 * are skipped on read, and toJson always writes url. If url is missing, fromJson builds the value
 * through a cached reflective lookup of Kotlin's defaults-applying constructor.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.sms

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SmsContent_VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsContent.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<SmsContent.Video>? = null

  public override fun fromJson(reader: JsonReader): SmsContent.Video {
    // Reading url clears bit 0 of this mask, so 0xfffffffe means the key was present, including as
    // url:null. A mask still at -1 sends fromJson to the else branch, where url takes its default.
    var mask0 = -1
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      SmsContent.Video(
        url = url
      )
    } else {
      val localConstructor: Constructor<SmsContent.Video> = this.constructorRef ?: SmsContent.Video::class.java.getDeclaredConstructor(String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(url, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SmsContent.Video?) {
    // requireNotNull throws IllegalArgumentException here instead of writing JSON null.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SmsContent.Video").append(')') }
}
