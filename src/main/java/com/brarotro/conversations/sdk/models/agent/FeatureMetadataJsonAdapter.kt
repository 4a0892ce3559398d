/*
 * Converts FeatureMetadata to and from a JSON object with seven optional keys using Moshi. Reading
 * matches each key against a fixed option list and decodes its value with a per-type delegate
 * adapter. Each key it sees also clears one bit of an Int mask, and that mask decides between a
 * plain constructor call and a cached reflective constructor that lets absent properties take
 * their declared defaults. Writing emits every key in one fixed order.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class FeatureMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureMetadata>() {
  /**
   * Key order here fixes the indices selectName returns, so each when branch in fromJson and its
   * mask bit must stay aligned with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "feature", "namespace",
      "isActive", "isUsed", "updatedAt", "groupStrategy")

  /**
   * The boxed Long class is requested so the adapter's type can hold null; the final string names
   * the property in Moshi's error messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "feature")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "updatedAt")

  private val nullableGroupStrategyAdapter: JsonAdapter<GroupStrategy?> =
      moshi.adapter(GroupStrategy::class.java, emptySet(), "groupStrategy")

  @Volatile
  private var constructorRef: Constructor<FeatureMetadata>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("FeatureMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): FeatureMetadata {
    // Starts with all 32 bits set; bit n is cleared when the key at options index n is read, even
    // if its value is null, and a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    var id: Long? = null
    var feature: String? = null
    var namespace: String? = null
    var isActive: Boolean? = null
    var isUsed: Boolean? = null
    var updatedAt: OffsetDateTime? = null
    var groupStrategy: GroupStrategy? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          feature = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          namespace = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isUsed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          groupStrategy = nullableGroupStrategyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its whole value
          // must be skipped to keep the reader positioned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when bits 0 to 6 are all cleared, meaning every key was present; a body
    // with only id and feature leaves mask0 at 0xfffffffc, so the reflective path runs.
    if (mask0 == 0xffffff80.toInt()) {
      return FeatureMetadata(
        id = id,
        feature = feature,
        namespace = namespace,
        isActive = isActive,
        isUsed = isUsed,
        updatedAt = updatedAt,
        groupStrategy = groupStrategy
      )
    }
    // Kotlin's default-argument constructor takes the seven values, then an Int whose set bits
    // mark parameters to replace with defaults, then a marker argument passed as null.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val localConstructor: Constructor<FeatureMetadata> = this.constructorRef ?:
            FeatureMetadata::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                java.lang.String::class.java, java.lang.String::class.java,
                java.lang.Boolean::class.java, java.lang.Boolean::class.java,
                java.time.OffsetDateTime::class.java,
                com.brarotro.conversations.sdk.models.agent.GroupStrategy::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
    return localConstructor.newInstance(
        id,
        feature,
        namespace,
        isActive,
        isUsed,
        updatedAt,
        groupStrategy,
        mask0,
        null
    )
  }

  /**
   * Null properties are handed to the delegates as they are; whether their keys appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FeatureMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("feature")
    nullableStringAdapter.toJson(writer, value_.feature)
    writer.name("namespace")
    nullableStringAdapter.toJson(writer, value_.namespace)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("isUsed")
    nullableBooleanAdapter.toJson(writer, value_.isUsed)
    writer.name("updatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("groupStrategy")
    nullableGroupStrategyAdapter.toJson(writer, value_.groupStrategy)
    writer.endObject()
  }
}
