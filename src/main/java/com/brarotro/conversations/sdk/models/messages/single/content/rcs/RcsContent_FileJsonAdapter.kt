/*
 * Reads and writes an RcsContent.File as a JSON object with "file" and "thumbnail" members, both
 * decoded and encoded by one shared Resource adapter. fromJson records in a bit mask which members
 * appeared. If both appeared, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor, which it finds by reflection and caches, so the absent members
 * take their declared defaults.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RcsContent_FileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RcsContent.File>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "thumbnail")

  private val resourceAdapter: JsonAdapter<Resource> =
      moshi.adapter(Resource::class.java, emptySet(), "file")

  @Volatile
  private var constructorRef: Constructor<RcsContent.File>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RcsContent.File").append(')')
    }

  public override fun fromJson(reader: JsonReader): RcsContent.File {
    var file: Resource? = null
    var thumbnail: Resource? = null
    // Starts with every bit set, and each member read clears its own bit: bit 0 for "file", bit 1
    // for "thumbnail". If a name repeats, the last value wins and its bit stays cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          file = resourceAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          thumbnail = resourceAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both members read gives -1 with bits 0 and 1 cleared, which is 0xfffffffc. If only "file"
    // was read, mask is 0xfffffffe, so the reflective path runs and thumbnail takes its default.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcsContent.File(
          file = file,
          thumbnail = thumbnail
      )
    }
    // The constructor is looked up once and kept in the volatile field. Concurrent first calls may
    // each look it up, but they store the same constructor.
    val localConstructor: Constructor<RcsContent.File> = this.constructorRef ?:
        RcsContent.File::class.java.getDeclaredConstructor(Resource::class.java,
        Resource::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(file, thumbnail, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RcsContent.File?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    resourceAdapter.toJson(writer, value_.file)
    writer.name("thumbnail")
    resourceAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}
