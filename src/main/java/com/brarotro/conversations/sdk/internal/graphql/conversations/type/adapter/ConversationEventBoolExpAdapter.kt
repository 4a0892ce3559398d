/*
 * Turns a change log filter into GraphQL input JSON, writing one key for each field that is
 * Optional.Present and skipping the rest. Nested _and, _or and _not filters go back through this
 * same adapter, so a tree of filters is written depth first. Leaf fields use the string, int,
 * date-time and id comparison adapters, and reading a filter is refused.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.CcaasConversationChangeLogViewBoolExp

/**
 * Writes the fields of a change log filter that are present; reading is not supported.
 */
@Suppress("NAME_SHADOWING")
public object ConversationEventBoolExpAdapter : Adapter<CcaasConversationChangeLogViewBoolExp> {
  /**
   * Always throws IllegalStateException, so this adapter cannot be placed where a response is
   * parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CcaasConversationChangeLogViewBoolExp {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only names and values, and relies on the obj() wrapper around it, or on its caller, to
   * open and close the JSON object. Keys come out in this fixed order. A field holding
   * Present(null) is written as null because of nullable(), while an Absent field leaves no key at
   * all.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CcaasConversationChangeLogViewBoolExp,
  ) {
    if (value.and is Optional.Present) {
      writer.name("_and")
      // The adapter refers to itself here, so each list element is written as a nested object by
      // the same rules; Present(listOf(a, b)) yields "_and": [{...}, {...}].
      ConversationEventBoolExpAdapter.obj().list().nullable().present()
.toJson(writer, customScalarAdapters, value.and)
    }
    if (value.not is Optional.Present) {
      writer.name("_not")
      ConversationEventBoolExpAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.not)
    }
    if (value.or is Optional.Present) {
      writer.name("_or")
      ConversationEventBoolExpAdapter.obj().list().nullable().present()
.toJson(writer, customScalarAdapters, value.or)
    }
    if (value.actorId is Optional.Present) {
      writer.name("actor_id")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.actorId)
    }
    // actor_type and event_type take integer comparison filters, while the other actor, from and
    // to fields take string ones.
    if (value.actorType is Optional.Present) {
      writer.name("actor_type")
      IntComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.actorType)
    }
    if (value.actorValue is Optional.Present) {
      writer.name("actor_value")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.actorValue)
    }
    if (value.conversationId is Optional.Present) {
      writer.name("conversation_id")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.conversationId)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("created_at")
      DateTimeComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.eventType is Optional.Present) {
      writer.name("event_type")
      IntComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.eventType)
    }
    if (value.fromId is Optional.Present) {
      writer.name("from_id")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.fromId)
    }
    if (value.fromValue is Optional.Present) {
      writer.name("from_value")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.fromValue)
    }
    // The id value goes to IdInputTypeAdapter, whose toJson ends in a throw. A filter with id
    // present therefore stops at this key, after its name has already been written.
    if (value.id is Optional.Present) {
      writer.name("id")
      IdInputTypeAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.id)
    }
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.metadata)
    }
    if (value.toId is Optional.Present) {
      writer.name("to_id")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.toId)
    }
    if (value.toValue is Optional.Present) {
      writer.name("to_value")
      StringComparisonExpressionAdapter.obj().nullable().present()
.toJson(writer, customScalarAdapters, value.toValue)
    }
  }
}
