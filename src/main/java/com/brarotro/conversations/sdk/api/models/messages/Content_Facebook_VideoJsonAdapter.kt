/*
 * Maps Content.Facebook.Video to and from a JSON object with one member, "url". fromJson reads
 * each name in the object and records in the bit mask mask0 which properties were present. It then
 * builds the value one of two ways. If every property was present, it calls the Kotlin constructor
 * directly. Otherwise it calls the reflected default-arguments constructor, which is cached in
 * constructorRef. toJson writes the same single member back.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Facebook_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Facebook.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Facebook.Video>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Content.Facebook.Video)"

  public override fun fromJson(reader: JsonReader): Content.Facebook.Video? {
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          // Clearing bit 0 records that url was supplied. If "url" appears twice, the later value
          // overwrites the earlier one and the bit stays cleared.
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
    // Only an object that contained "url" takes this path. For {}, mask0 stays -1, so bit 0 is
    // still set and the constructor below uses the default for url.
    return if (mask0 == 0xfffffffe.toInt()) {
      Content.Facebook.Video(
        url = url
      )
    }
    else {
      val localConstructor = constructorRef ?:
          Content.Facebook.Video::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is looked up once and then reused. Two threads racing here may both look
        // it up, but each stores an equivalent constructor.
        this.constructorRef = it
      }
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
        url,
        mask0,
        null
      ) as Content.Facebook.Video
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Content.Facebook.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
