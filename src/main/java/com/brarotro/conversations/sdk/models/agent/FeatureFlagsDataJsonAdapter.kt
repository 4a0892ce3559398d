/*
 * Converts FeatureFlagsData to and from a JSON object with one key, features, and hands the list
 * itself to a Moshi list-of-String adapter. fromJson records in a bit mask whether features
 * appeared. It then builds the result either with the plain constructor or, by reflection, with
 * Kotlin's synthetic default-arguments constructor, which it looks up once and caches.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi-generated adapter for FeatureFlagsData.
internal class FeatureFlagsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureFlagsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "features")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureFlagsData>? = null

  public override fun fromJson(reader: JsonReader): FeatureFlagsData {
    var features: List<String>? = null
    // Bit 0 stays set until features is read; a set bit tells the synthetic constructor to use the
    // declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          features = nullableListOfStringAdapter.fromJson(reader)
          // features
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields never fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Features read gives mask -2 (0xfffffffe), so the direct constructor gets the parsed value,
    // even an explicit JSON null; an absent key leaves mask -1 and takes the default path.
    if (mask0 == 0xfffffffe.toInt()) {
      return FeatureFlagsData(features)
    } else {
      val localConstructor = constructorRef ?: FeatureFlagsData::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter that marks the synthetic
      // constructor.
      return localConstructor.newInstance(features, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FeatureFlagsData?) {
    if (value_ == null) {
      // A null top-level value is rejected here; callers that need null go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("features")
    nullableListOfStringAdapter.toJson(writer, value_.features)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeatureFlagsData").append(')') }
}
