/*
 * Maps Content.Line.Audio to and from a JSON object holding "url". fromJson reads the object,
 * tracks in mask0 whether "url" occurred, and picks between the plain constructor and the
 * default-arguments constructor. toJson writes the one member back. The two directions share
 * stringAdapter, and the lazily cached constructorRef is used only when reading.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Line_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Line.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Line.Audio>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Content.Line.Audio)"

  public override fun fromJson(reader: JsonReader): Content.Line.Audio? {
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Reading "url" clears bit 0, turning mask0 from -1 into 0xfffffffe, which is the value
          // the check after the loop looks for.
          url = stringAdapter.fromJson(reader)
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
      Content.Line.Audio(
        url = url
      )
    }
    else {
      val localConstructor = constructorRef ?:
          Content.Line.Audio::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        url,
        mask0,
        null
      ) as Content.Line.Audio
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Content.Line.Audio?) {
    // A null value cannot be written as an object here. Callers that need to write null must use
    // the nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
