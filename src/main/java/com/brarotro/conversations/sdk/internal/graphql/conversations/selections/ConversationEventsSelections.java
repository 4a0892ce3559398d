/*
 * Builds the selection for a stream of conversation events scoped to one agent, returned under the
 * key events. The stream field gets a fixed batch size, a cursor seeded from the sinceDateTime
 * variable and an agent filter. FieldSelections.fieldWithArguments attaches all three together
 * with a sub-selection that applies EventSelections.fields once __typename matches the events
 * type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.EventSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationHasuraEventsType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class ConversationEventsSelections {
  public static final List<CompiledSelection> selections;

  static {
    CompiledNotNullType typenameType = new CompiledNotNullType(StringScalarType.type);
    CompiledField typenameField = new CompiledField.Builder("__typename", typenameType).build();
    List typeConditions = CollectionsKt.listOf("ccaas_conversation_hasura_events");
    List eventFields = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
        new CompiledFragment.Builder("ccaas_conversation_hasura_events", typeConditions)
            .selections(EventSelections.fields).build()});
    CompiledNotNullType eventsType = NotNullListType.notNullList(ConversationHasuraEventsType.type);
    CompiledField.Builder eventsBuilder = new CompiledField.Builder("ccaas_conversation_hasura_events_stream", eventsType)
        .alias("events");
    // batch_size is a literal ten rather than a variable, so callers cannot change it per request.
    Integer batchSize = 10;
    CompiledArgument batchSizeArgument = new CompiledArgument.Builder("batch_size", batchSize).build();
    // The cursor names created as its column, with sinceDateTime as the initial value, so the
    // starting point is chosen by the caller through that variable.
    Map cursor = MapsKt.mapOf(TuplesKt.to("initial_value",
        MapsKt.mapOf(TuplesKt.to("created", new CompiledVariable("sinceDateTime")))));
    CompiledArgument cursorArgument = new CompiledArgument.Builder("cursor", cursor).build();
    // Events where the agent is either the assigned agent or the author
    Map agentFilter = MapsKt.mapOf(TuplesKt.to("_or", CollectionsKt.listOf(new Map[]{
        MapsKt.mapOf(TuplesKt.to("agent", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("agentId"))))),
        MapsKt.mapOf(TuplesKt.to("author_agent_id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("agentId")))))})));
    // Both _or branches read the same agentId variable, so a single value covers events that name
    // the agent in agent and events that name it in author_agent_id. The arguments are attached in
    // the order batch_size, cursor, where.
    selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{batchSizeArgument, cursorArgument,
        new CompiledArgument.Builder("where", agentFilter).build()}, eventsBuilder, eventFields);
  }
}
