/*
 * Writes a channel/queue filter (ConversationQueueBoolExp) as a JSON object body, one key per
 * Optional field that is Optional.Present, in alphabetical order of the GraphQL names. Reading is
 * rejected because the type is input-only. The logical keys _and, _or and _not feed their elements
 * back into this same adapter, so a nested filter tree is written depth-first. Field values of
 * other shapes go to the matching comparison adapters in this package, such as
 * DateTimeComparisonExpressionAdapter for timestamps. toJson never opens or closes the object
 * itself, so every caller has to wrap it with obj() or begin and end the object around it.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationQueueBoolExp

/**
 * Stateless singleton, so one instance serves both top-level use and every recursive use inside
 * _and, _or and _not.
 */
object ChannelFilterInputAdapter : Adapter<ConversationQueueBoolExp> {
  /**
   * Always throws, because this type is only ever sent as a variable and never parsed from a
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConversationQueueBoolExp = throw AdapterUtils.illegalState(reader, "reader", customScalarAdapters,
          "customScalarAdapters", "Input type used in output position")

  /**
   * An Optional.Absent field is left out entirely, while Present(null) writes the key with a JSON
   * null; e.g. not = Present(null) gives "_not":null, and an all-Absent value gives {}.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationQueueBoolExp
  ) {
    // and = Present(listOf(a, b)) writes "_and":[{…},{…}], where each element is written by this
    // same toJson inside its own object.
    if (value.and is Optional.Present) {
      writer.name("_and")
      // obj() supplies the braces for each nested filter, list() the array, and nullable() allows
      // the whole list to be null.
      ChannelFilterInputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.and)
    }
    if (value.not is Optional.Present) {
      writer.name("_not")
      ChannelFilterInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.not)
    }
    if (value.or is Optional.Present) {
      writer.name("_or")
      ChannelFilterInputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.or)
    }
    // Fields whose value is itself an input object go through obj(), so each one is written as a
    // nested JSON object under its key.
    if (value.conversations is Optional.Present) {
      writer.name("conversations")
      InputTypeAdapterC.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.conversations)
    }
    // created_at, deleted_at and updated_at share DateTimeComparisonExpressionAdapter, so they
    // serialize through the same timestamp scalar adapter.
    if (value.createdAt is Optional.Present) {
      writer.name("created_at")
      DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.createdAt)
    }
    if (value.deletedAt is Optional.Present) {
      writer.name("deleted_at")
      DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.deletedAt)
    }
    // id, name and working_hours_id go through PresentAdapters.presentNullable with
    // StringComparisonExpressionAdapter rather than the obj().nullable().present() chain used for
    // the other object-valued fields.
    if (value.id is Optional.Present) {
      writer.name("id")
      PresentAdapters.presentNullable(StringComparisonExpressionAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.isAutoAssignmentEnabled is Optional.Present) {
      writer.name("is_auto_assignment_enabled")
      ExcludedInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.isAutoAssignmentEnabled)
    }
    if (value.isStickyAutoAssignmentEnabled is Optional.Present) {
      writer.name("is_sticky_auto_assignment_enabled")
      ExcludedInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.isStickyAutoAssignmentEnabled)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      PresentAdapters.presentNullable(StringComparisonExpressionAdapter).toJson(writer, customScalarAdapters, value.name)
    }
    if (value.queueAgents is Optional.Present) {
      writer.name("queue_agents")
      AgentQueueFilterAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.queueAgents)
    }
    if (value.stickyAgentTimeoutDays is Optional.Present) {
      writer.name("sticky_agent_timeout_days")
      UnusedInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.stickyAgentTimeoutDays)
    }
    if (value.updatedAt is Optional.Present) {
      writer.name("updated_at")
      DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.updatedAt)
    }
    // Last key written, so it closes the alphabetical sequence; adding a field means inserting its
    // block at the matching alphabetical position to keep the output order.
    if (value.workingHoursId is Optional.Present) {
      writer.name("working_hours_id")
      PresentAdapters.presentNullable(StringComparisonExpressionAdapter).toJson(writer, customScalarAdapters, value.workingHoursId)
    }
  }
}
