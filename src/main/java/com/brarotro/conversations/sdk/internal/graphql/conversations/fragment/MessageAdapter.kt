/*
 * Reads and writes the message fragment JSON that EmailMessageFragment models, including nested
 * customer, agent, email detail and delivery report objects. The sealed class adds no members of
 * its own. The work is done by its companion's readMessage and writeMessage, which delegate nested
 * objects to CustomerAdapter, AgentAdapter, EmailMessageAdapter and DeliveryReportAdapter. Each of
 * those is wrapped in obj(), so the nested object is opened and closed for it. Both functions work
 * on the fields of an object the caller has already opened.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

sealed class MessageAdapter : Adapter<EmailMessageFragment> {
  companion object {
    /**
     * Index order matters: the when branches 0 to 12 in readMessage are positions in this list,
     * and writeMessage emits the keys in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "channel",
      "content",
      "direction",
      "contentType",
      "createdAt",
      "updatedAt",
      "customer",
      "agent",
      "agentNumber",
      "messageAuthorType",
      "emailDetail",
      "deliveryReports"
    )

    /**
     * Every field except deliveryReports may be absent or null and then ends up null in the
     * fragment. deliveryReports is required.
     */
    fun readMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailMessageFragment {
      var id: String? = null
      var channel: Int? = null
      var content: String? = null
      var direction: Int? = null
      var contentType: Int? = null
      var createdAt: String? = null
      var updatedAt: String? = null
      var customer: Customer2? = null
      var agent: Agent2? = null
      var agentNumber: String? = null
      var messageAuthorType: Int? = null
      var emailDetail: EmailDetail? = null
      var deliveryReports: List<DeliveryReport2>? = null
      while (true) {
        // Traced case: a "direction" key makes selectName return 3, so its value is read as a
        // nullable Int into direction. Keys that arrive in any other order are handled the same
        // way.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> direction = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> contentType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
          6 -> updatedAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
          7 -> customer = CustomerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> agent = AgentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> agentNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> messageAuthorType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects use obj() for the object boundaries and nullable(), so a JSON null
          // gives a null field instead of a failed read.
          11 -> emailDetail = EmailMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // deliveryReports has no nullable() wrapper, so the value must be a JSON array.
          // DeliveryReportAdapter parses its elements one by one.
          12 -> deliveryReports = DeliveryReportAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> {
            // If the deliveryReports key never appeared, the variable is still null and the !!
            // throws a NullPointerException instead of returning a fragment.
            return EmailMessageFragment(
              id = id,
              channel = channel,
              content = content,
              direction = direction,
              contentType = contentType,
              createdAt = createdAt,
              updatedAt = updatedAt,
              customer = customer,
              agent = agent,
              agentNumber = agentNumber,
              messageAuthorType = messageAuthorType,
              emailDetail = emailDetail,
              deliveryReports = deliveryReports!!
            )
          }
        }
      }
    }

    /**
     * Every key is written, nulls included, so a written message always carries all thirteen
     * names. The caller must begin and end the enclosing object.
     */
    fun writeMessage(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EmailMessageFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("channel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.channel)

      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

      writer.name("direction")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.direction)

      writer.name("contentType")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("createdAt")
      // The timestamp adapter is looked up in customScalarAdapters by TimestampScalarType.type on
      // each write, and nullable() turns a null value into JSON null.
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)

      writer.name("customer")
      CustomerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)

      writer.name("agent")
      AgentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agent)

      writer.name("agentNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentNumber)

      writer.name("messageAuthorType")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.messageAuthorType)

      writer.name("emailDetail")
      EmailMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.emailDetail)

      writer.name("deliveryReports")
      DeliveryReportAdapter.obj().list().toJson(writer, customScalarAdapters, value.deliveryReports)
    }
  }
}
