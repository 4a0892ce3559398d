/*
 * Converts UpdateFormData to and from a JSON object with a single "fields" key, and hands each
 * list element to the UpdateFormFieldData adapter that Moshi resolves. Reading matches keys
 * against a prebuilt options table, skips unknown keys, and throws if "fields" is null or absent.
 * Writing always emits the one key and rejects a null root value.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateFormDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateFormData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fields")

  /**
   * This adapter is resolved once, when the adapter is built, so every read or write reuses the
   * same List<UpdateFormFieldData> adapter.
   */
  private val listOfUpdateFormFieldDataAdapter: JsonAdapter<List<UpdateFormFieldData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateFormFieldData::class.java), emptySet(), "fields")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UpdateFormData").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateFormData {
      var fields: List<UpdateFormFieldData>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null fails here through unexpectedNull, while a key that never
              // appears fails only after endObject, through missingProperty.
              0 -> fields = listOfUpdateFormFieldDataAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("fields", "fields", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return UpdateFormData(
          fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
      )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: UpdateFormData?
  ) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("fields")
      listOfUpdateFormFieldDataAdapter.toJson(writer, value_.fields)
      writer.endObject()
  }
}
