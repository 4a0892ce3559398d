/*
 * Converts MacroTags to and from a JSON object with "items" and "pagination" keys, passing each
 * value to a Moshi adapter fetched once at construction. Reading records which keys appeared in a
 * bit mask, and when a key is missing it builds the object through a reflected constructor so that
 * the class defaults fill the gaps.
 */
package com.brarotro.conversations.sdk.models.macro

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MacroTagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MacroTags>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination")

  private val nullableListOfMacroTagAdapter: JsonAdapter<List<MacroTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MacroTag::class.java), setOf(),
      "items")

  private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java,
      setOf(), "pagination")

  @Volatile
  private var constructorRef: Constructor<MacroTags>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MacroTags").append(')')
    }

  override fun fromJson(reader: JsonReader): MacroTags {
    var items: List<MacroTag>? = null
    var pagination: Pagination? = null
    // Bit 0 stands for items and bit 1 for pagination; each bit is cleared when its key is read,
    // so reading both leaves -4, which is 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfMacroTagAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          pagination = nullablePaginationAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Both keys were present, so the plain constructor gets exactly what was read; if only items
    // was read, the mask is -2 and the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return MacroTags(items, pagination)
    } else {
      // The synthetic defaults constructor is looked up once and cached, and @Volatile makes the
      // cached reference visible across threads.
      val localConstructor: Constructor<MacroTags> = this.constructorRef ?:
          MacroTags::class.java.getDeclaredConstructor(List::class.java, Pagination::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Mask bits that are still set tell the constructor which parameters to replace with their
      // declared defaults.
      return localConstructor.newInstance(items, pagination, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MacroTags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when their values are null.
    writer.beginObject()
    writer.name("items")
    nullableListOfMacroTagAdapter.toJson(writer, value_.items)
    writer.name("pagination")
    nullablePaginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
