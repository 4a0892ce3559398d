/*
 * Reads and writes MacroCondition as a JSON object, handing each of its seven properties to an
 * adapter looked up from the Moshi instance once, at construction. fromJson finds each key's index
 * in a fixed name table and clears one bitmask bit per key it sees. It then builds the object with
 * the primary constructor when all seven keys were present, and otherwise with a reflected
 * defaults constructor cached on first use. toJson writes all seven keys in the table's order.
 */
package com.brarotro.conversations.sdk.models.macro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class MacroConditionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MacroCondition>() {
  /**
   * Each name's index selects both the when branch and the bit cleared in fromJson, so the names
   * must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "condition", "operator", "value", "conditionOrder", "createdAt", "updatedAt")

  /**
   * Shared by id and value, which are both plain nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableConditionTypeAdapter: JsonAdapter<ConditionType?> =
      moshi.adapter(ConditionType::class.java, emptySet(), "condition")

  private val nullableConditionOperatorAdapter: JsonAdapter<ConditionOperator?> =
      moshi.adapter(ConditionOperator::class.java, emptySet(), "operator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "conditionOrder")

  /**
   * Shared by createdAt and updatedAt.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

  /**
   * Filled for the first object that has a missing key and reused after that; two threads arriving
   * together may each look it up, and both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MacroCondition>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MacroCondition)"

  public override fun fromJson(reader: JsonReader): MacroCondition {
    var id: String? = null
    var condition: ConditionType? = null
    var operator: ConditionOperator? = null
    var value: String? = null
    var conditionOrder: Int? = null
    var createdAt: OffsetDateTime? = null
    var updatedAt: OffsetDateTime? = null
    // Each field that is read clears its bit; set bits mark fields left to their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, so the name and its whole value, nested or not, are
      // skipped.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          condition = nullableConditionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          operator = nullableConditionOperatorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          conditionOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven keys clear bits 0 to 6, leaving 0xffffff80; a body without operator keeps bit 2 set,
    // giving 0xffffff84, and takes the reflected path. Every MacroCondition default is null, so an
    // absent key and an explicit JSON null give the same result.
    if (mask0 == 0xffffff80.toInt()) {
      return MacroCondition(
          id = id,
          condition = condition,
          operator = operator,
          value = value,
          conditionOrder = conditionOrder,
          createdAt = createdAt,
          updatedAt = updatedAt,
      )
    } else {
      // The synthetic defaults constructor fills in the fields that were absent
      val localConstructor: Constructor<MacroCondition> = this.constructorRef
          ?: MacroCondition::class.java.getDeclaredConstructor(String::class.java,
              ConditionType::class.java, ConditionOperator::class.java, String::class.java,
              Int::class.javaObjectType, OffsetDateTime::class.java, OffsetDateTime::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments must follow the getDeclaredConstructor signature: the seven properties, then
      // the int mask, then null for the marker parameter.
      return localConstructor.newInstance(
          id,
          condition,
          operator,
          value,
          conditionOrder,
          createdAt,
          updatedAt,
          mask0,
          null,
      )
    }
  }

  /**
   * A null instance throws before anything is written, so the output never holds a half-written
   * object.
   */
  public override fun toJson(writer: JsonWriter, value_: MacroCondition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("condition")
    nullableConditionTypeAdapter.toJson(writer, value_.condition)
    writer.name("operator")
    nullableConditionOperatorAdapter.toJson(writer, value_.operator)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("conditionOrder")
    nullableIntAdapter.toJson(writer, value_.conditionOrder)
    writer.name("createdAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
