/*
 * Converts RestrictionReason to and from a JSON object with the keys reasonType and reason. Each
 * value is handed to a nested Moshi adapter built once in the constructor. fromJson reads keys in
 * any order and records in a bit mask which ones appeared. That mask picks either the plain
 * constructor or a cached reflective one that fills absent fields with defaults, while toJson
 * writes both keys in fixed order.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RestrictionReasonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RestrictionReason>() {
  /**
   * Index order here fixes the when branches in fromJson: 0 is reasonType and 1 is reason.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasonType", "reason")

  private val nullableReasonTypeAdapter: JsonAdapter<ReasonType?> =
      moshi.adapter<ReasonType?>(ReasonType::class.java, emptySet(), "reasonType")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<RestrictionReason>? = null

  /**
   * The capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RestrictionReason").append(')')
  }

  override fun fromJson(reader: JsonReader): RestrictionReason {
    var reasonType: ReasonType? = null
    var reason: Map<String, Any>? = null
    // Starts with every bit set, and reading a key clears its bit, so a key sent as JSON null
    // still counts as present.
    var mask_ = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            reasonType = this.nullableReasonTypeAdapter.fromJson(reader)
            mask_ = mask_ and 1.inv()
        }
        1 -> {
            reason = this.nullableMapOfStringAnyAdapter.fromJson(reader)
            mask_ = mask_ and 2.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields present: call the primary constructor directly
    if (mask_ == -4) {
        @Suppress("UNCHECKED_CAST")
        return RestrictionReason(
            reasonType = reasonType,
            reason = reason,
        )
    } else {
        // Looked up once and cached; concurrent first calls may each look it up, and the last
        // store wins.
        val localConstructor: Constructor<RestrictionReason> = this.constructorRef
                ?: RestrictionReason::class.java.getDeclaredConstructor(ReasonType::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            reasonType,
            reason,
            mask_,
            null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestrictionReason?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reasonType")
    this.nullableReasonTypeAdapter.toJson(writer, value_.reasonType)

    writer.name("reason")
    this.nullableMapOfStringAnyAdapter.toJson(writer, value_.reason)

    writer.endObject()
  }
}
