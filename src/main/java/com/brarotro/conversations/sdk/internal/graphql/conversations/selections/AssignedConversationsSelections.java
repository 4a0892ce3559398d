/*
 * Builds the selection that fetches an aggregate of conversation previews assigned to one agent,
 * returned under the key conversations. The arguments are assembled as maps of literals and
 * operation variables. FieldSelections.fieldWithArguments then attaches them in the order args
 * then where, adds the sub-selection and wraps the built field in a one-element list.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.AggregateSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationAssignedPreviewAggregateType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


public abstract class AssignedConversationsSelections {
  public static final List<CompiledSelection> selections;

  static {
    CompiledNotNullType typenameType = new CompiledNotNullType(StringScalarType.type);
    CompiledField typenameField = new CompiledField.Builder("__typename", typenameType).build();
    List typeConditions = CollectionsKt.listOf("ccaas_conversation_assigned_conversation_preview_aggregate");
    // __typename lets each response object be matched against the aggregate type condition before
    // AggregateSelections.fields is applied.
    List aggregateFields = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
        new CompiledFragment.Builder("ccaas_conversation_assigned_conversation_preview_aggregate", typeConditions)
            .selections(AggregateSelections.fields).build()});
    CompiledNotNullType aggregateType = new CompiledNotNullType(ConversationAssignedPreviewAggregateType.type);
    // The builder is left unfinished; fieldWithArguments adds the arguments and sub-selections and
    // calls build.
    CompiledField.Builder conversationsBuilder = new CompiledField.Builder("ccaas_conversation_get_previews_of_assigned_conversations_aggregate",
        aggregateType).alias("conversations");
    // agentId comes from the operation variables, while _limit and _offset are fixed literals.
    // Every request therefore starts at offset 0 and asks for at most 9999 rows, with no paging
    // through this field.
    Map functionArgs = MapsKt.mapOf(TuplesKt.to("_agent_id", new CompiledVariable("agentId")),
        TuplesKt.to("_limit", Integer.valueOf(9999)), TuplesKt.to("_offset", Integer.valueOf(0)));
    CompiledArgument argsArgument = new CompiledArgument.Builder("args", functionArgs).build();
    // channel is mapped directly to the channels variable with no operator key, so the variable's
    // value must itself be the comparison object for channel.
    Map channelFilter = MapsKt.mapOf(TuplesKt.to("channel", new CompiledVariable("channels")));
    selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{argsArgument,
        new CompiledArgument.Builder("where", channelFilter).build()}, conversationsBuilder, aggregateFields);
  }
}
