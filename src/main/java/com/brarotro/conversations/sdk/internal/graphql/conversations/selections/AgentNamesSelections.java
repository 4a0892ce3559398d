/*
 * Builds a lookup of conversation agents by id that returns each matching agent's id and display
 * name under the response key agentNames.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.AliasedFieldFactory;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationAgentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class AgentNamesSelections {
  public static final List<CompiledSelection> selections;

  static {
    // id is a non-null string; display_name goes through the alias factory and comes back as
    // displayName.
    List agentFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("id", new CompiledNotNullType(StringScalarType.type)).build(),
        AliasedFieldFactory.aliasedField("display_name", StringScalarType.type, "displayName")});
    // The where argument reads the operation variable agentsIds, spelled exactly so, which the
    // operation must declare. If agentsIds holds two ids, the _in filter selects the agents whose
    // id is one of those two. Each result element is then read through agentFields.
    selections = CollectionsKt.listOf(new CompiledField.Builder("ccaas_conversation_agent",
        NotNullListType.notNullList(ConversationAgentType.type))
        .alias("agentNames")
        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("where",
            MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_in", new CompiledVariable("agentsIds")))))).build()))
        .selections(agentFields).build());
  }
}
