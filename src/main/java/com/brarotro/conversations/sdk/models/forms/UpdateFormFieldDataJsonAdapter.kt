/*
 * Converts UpdateFormFieldData to and from a JSON object with "fieldId" and "value" keys. The id
 * goes through Moshi's String adapter and the value through its Any adapter, so a value read back
 * takes whatever plain type the JSON held, such as a Map, List, String, Boolean or Double. Unknown
 * keys are skipped, and a key that is null or missing throws.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateFormFieldDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateFormFieldData>() {
  /**
   * In the selectName switch below, index 0 maps to fieldId and index 1 to value, so reordering
   * these names would swap the two properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldId", "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fieldId")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UpdateFormFieldData").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateFormFieldData {
      var fieldId: String? = null
      var value: Any? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> fieldId = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("fieldId", "fieldId", reader)
              1 -> value = anyAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("value__", "value", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return UpdateFormFieldData(
          fieldId = fieldId ?: throw Util.missingProperty("fieldId", "fieldId", reader),
          value = value ?: throw Util.missingProperty("value__", "value", reader)
      )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: UpdateFormFieldData?
  ) {
      // A null root is refused here; wrapping the adapter with nullSafe lets null be written as
      // JSON null instead.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("fieldId")
      stringAdapter.toJson(writer, value_.fieldId)
      writer.name("value")
      anyAdapter.toJson(writer, value_.value)
      writer.endObject()
  }
}
