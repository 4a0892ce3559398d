/*
 * Converts FeaturesMetadata to and from a JSON object whose single optional key holds a list of
 * FeatureMetadata. Each element is decoded by the adapter Moshi supplies for that type.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturesMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeaturesMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("featuresMetadata")

  /**
   * Built from a parameterized List type so Moshi resolves a list adapter whose elements go
   * through FeatureMetadata's own adapter.
   */
  private val nullableListOfFeatureMetadataAdapter: JsonAdapter<List<FeatureMetadata>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureMetadata::class.java),
      emptySet(), "featuresMetadata")

  @Volatile
  private var constructorRef: Constructor<FeaturesMetadata>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FeaturesMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): FeaturesMetadata {
    var mask0 = -1
    reader.beginObject()
    var featuresMetadata: List<FeatureMetadata>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          featuresMetadata = nullableListOfFeatureMetadataAdapter.fromJson(reader)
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
    // A cleared bit 0 means the key was present, even as null, so the value is passed directly;
    // otherwise mask0 stays -1 and the reflective constructor lets featuresMetadata take its
    // default.
    if (mask0 == 0xfffffffe.toInt()) {
      return FeaturesMetadata(
        featuresMetadata = featuresMetadata
      )
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val localConstructor: Constructor<FeaturesMetadata> = this.constructorRef ?:
            FeaturesMetadata::class.java.getDeclaredConstructor(java.util.List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached after the first lookup so later reads lacking the key skip the reflection
              // call.
              this.constructorRef = it
            }
    return localConstructor.newInstance(
        featuresMetadata,
        mask0,
        null
    )
  }

  /**
   * Throws on a null object rather than writing JSON null; the key is always named, and a null
   * list follows the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: FeaturesMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featuresMetadata")
    nullableListOfFeatureMetadataAdapter.toJson(writer, value_.featuresMetadata)
    writer.endObject()
  }
}
