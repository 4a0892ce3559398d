/*
 * Converts FeatureFlags to and from a JSON object whose only key, features, holds a nested object
 * decoded by the adapter Moshi supplies for ConversationsFeatureFlags. fromJson clears bit 0 of a
 * mask when that key is read and picks the constructor from the mask. The reflective
 * default-arguments constructor is found on first need and kept in constructorRef for later calls.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi-generated adapter for FeatureFlags.
internal class FeatureFlagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureFlags>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val nullableConversationsFeatureFlagsAdapter: JsonAdapter<ConversationsFeatureFlags?> =
      moshi.adapter(ConversationsFeatureFlags::class.java, emptySet(), "features")

  @Volatile
  private var constructorRef: Constructor<FeatureFlags>? = null

  public override fun fromJson(reader: JsonReader): FeatureFlags {
    var features: ConversationsFeatureFlags? = null
    // All bits set means every parameter still takes its default; reading features clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          features = nullableConversationsFeatureFlagsAdapter.fromJson(reader)
          // features
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Keys other than features are dropped along with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Mask -2 means features came from JSON and the ordinary constructor applies; -1 means the key
    // never appeared.
    if (mask0 == 0xfffffffe.toInt()) {
      return FeatureFlags(features)
    } else {
      // getDeclaredConstructor runs only while constructorRef is null; the result is stored for
      // later calls.
      val localConstructor = constructorRef ?: FeatureFlags::class.java.getDeclaredConstructor(
          ConversationsFeatureFlags::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(features, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FeatureFlags?) {
    if (value_ == null) {
      // Refuses a null FeatureFlags instead of writing JSON null; nullSafe() changes that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("features")
    // Always writes the features name, so a null field comes out as "features": null.
    nullableConversationsFeatureFlagsAdapter.toJson(writer, value_.features)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeatureFlags").append(')') }
}
