/*
 * Converts Representative to and from a JSON object keyed displayName, avatarImage and
 * representativeType. Reading stores each known key and clears a mask bit for it, then builds
 * through the plain constructor when every key came, or else through the default-argument
 * constructor. Writing emits all three keys in this order, and both string fields share one
 * adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.google

import com.squareup.moshi.JsonReader
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepresentativeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Representative>() {
  /**
   * selectName gives 0, 1 or 2 by position in this list, and the when cases below depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "avatarImage",
      "representativeType")

  private val displayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val representativeTypeAdapter: JsonAdapter<RepresentativeType?> =
      moshi.adapter(RepresentativeType::class.java, emptySet(), "representativeType")

  /**
   * Holds the reflective constructor once found, so the lookup runs only until first set.
   */
  @Volatile
  private var constructorRef: Constructor<Representative>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Representative").append(')') }

  override fun fromJson(reader: JsonReader): Representative {
    reader.beginObject()
    var displayName: String? = null
    var avatarImage: String? = null
    var representativeType: RepresentativeType? = null
    // Bit 1 tracks displayName, bit 2 avatarImage and bit 4 representativeType. A cleared bit
    // means the JSON supplied that key.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayName = displayNameAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          avatarImage = displayNameAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          representativeType = representativeTypeAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the three known names are consumed and ignored, so extra fields never
          // fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to -8 only when all three bits are cleared. If just representativeType is present the
    // mask is -1 and not 4, which gives -5; bits 1 and 2 stay set, so displayName and avatarImage
    // fall back to their defaults.
    if (mask0 == -8) {
      return Representative(
        displayName,
        avatarImage,
        representativeType
      )
    } else {
      // Looks up the constructor with the trailing Int mask and marker parameters, which lets
      // absent keys take the class defaults.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Representative> =
          this.constructorRef ?: Representative::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, RepresentativeType::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        displayName,
        avatarImage,
        representativeType,
        mask0,
        null
      )
    }
  }

  /**
   * Non-null input is required, and null fields are passed to their adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value_: Representative?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.name("avatarImage")
    displayNameAdapter.toJson(writer, value_.avatarImage)
    writer.name("representativeType")
    representativeTypeAdapter.toJson(writer, value_.representativeType)
    writer.endObject()
  }
}
