/*
 * Converts MacroAction objects to and from JSON objects, handing each property to a type adapter
 * taken from the Moshi instance when the adapter is built. Reading matches keys against a fixed
 * name table and records which properties were present in a bitmask. If every key was present it
 * calls the plain constructor; if any was missing it calls a reflected defaults constructor.
 * Writing emits the six keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.macro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class MacroActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MacroAction>() {
  /**
   * The position of each name fixes the index that selectName returns, and fromJson uses that
   * index both to pick the branch and to pick the bit to clear, so a reordering here must be
   * matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "action", "value", "actionOrder", "createdAt", "updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableMacroActionTypeAdapter: JsonAdapter<MacroActionType?> =
      moshi.adapter(MacroActionType::class.java, emptySet(), "action")

  /**
   * The boxed Integer type lets a JSON null be read into the nullable actionOrder.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "actionOrder")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

  @Volatile
  private var constructorRef: Constructor<MacroAction>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MacroAction)"

  public override fun fromJson(reader: JsonReader): MacroAction {
    var id: String? = null
    var action: MacroActionType? = null
    var value: String? = null
    var actionOrder: Int? = null
    var createdAt: OffsetDateTime? = null
    var updatedAt: OffsetDateTime? = null
    // Each field that is read clears its bit; set bits mark fields left to their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a repeated key overwrites
      // the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          action = nullableMacroActionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actionOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When every key is read, the low six bits of -1 are cleared, leaving 0xffffffc0; if value was
    // absent, bit 2 stays set, the mask is 0xffffffc4, and the other branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return MacroAction(
          id = id,
          action = action,
          value = value,
          actionOrder = actionOrder,
          createdAt = createdAt,
          updatedAt = updatedAt,
      )
    } else {
      // The synthetic defaults constructor fills in the fields that were absent
      val localConstructor: Constructor<MacroAction> = this.constructorRef
          ?: MacroAction::class.java.getDeclaredConstructor(String::class.java,
              MacroActionType::class.java, String::class.java, Int::class.javaObjectType,
              OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask fills the extra int parameter so each bit still set selects that property's
      // default, and null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          action,
          value,
          actionOrder,
          createdAt,
          updatedAt,
          mask0,
          null,
      )
    }
  }

  /**
   * Each property value, including null ones, goes through its adapter; whether a null entry
   * appears in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MacroAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("action")
    nullableMacroActionTypeAdapter.toJson(writer, value_.action)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("actionOrder")
    nullableIntAdapter.toJson(writer, value_.actionOrder)
    writer.name("createdAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
