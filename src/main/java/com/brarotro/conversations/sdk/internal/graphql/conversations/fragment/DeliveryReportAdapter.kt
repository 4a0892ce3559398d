/*
 * Converts delivery report JSON objects to and from DeliveryReport2 values, and every field may be
 * null. fromJson reads keys in any order against RESPONSE_NAMES and builds the result once the
 * object has no more listed names, while toJson writes the five fields back in a fixed order.
 * Neither method opens or closes the JSON object. In this document the adapter is used through
 * obj(), which supplies that wrapping.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

object DeliveryReportAdapter : Adapter<DeliveryReport2> {
  /**
   * Each position here is the index that selectName returns and that the when branches in fromJson
   * match on. Reordering this list without renumbering the branches would store values in the
   * wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "statusReason",
    "errorCode",
    "seenAt",
    "deliveredAt",
    "destination"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeliveryReport2 {
    var statusReason: Int? = null
    var errorCode: Int? = null
    var seenAt: String? = null
    var deliveredAt: String? = null
    var destination: String? = null
    while (true) {
      // Keys missing from the JSON leave their fields null. The object is built as soon as
      // selectName reports no further listed name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> statusReason = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Timestamps are read through AdapterValueReader with the custom scalar registry, and the
        // result is cast to String?. A non-null result that is not a String therefore fails with
        // ClassCastException.
        2 -> seenAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
        3 -> deliveredAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
        4 -> destination = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return DeliveryReport2(
          statusReason = statusReason,
          errorCode = errorCode,
          seenAt = seenAt,
          deliveredAt = deliveredAt,
          destination = destination
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeliveryReport2
  ) {
    writer.name("statusReason")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusReason)

    writer.name("errorCode")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)

    writer.name("seenAt")
    // The timestamp adapter is looked up by TimestampScalarType.type and wrapped in nullable(), so
    // a null seenAt is written as JSON null and the key is still present.
    customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.seenAt)

    writer.name("deliveredAt")
    customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.deliveredAt)

    writer.name("destination")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.destination)
  }
}
