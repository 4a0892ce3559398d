/*
 * Describes, as Apollo compiled selections, a query that fetches one conversation agent by primary
 * key under the response key "agent", with the agent fragment's fields. The static initializer
 * builds the tree once, when the class loads. It builds the inner typename-plus-fragment list
 * first, then the outer field that wraps it and binds its id argument to the agentId variable.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationAgentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;


public abstract class AgentSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The non-null __typename lets the response parser check the returned type against the
        // fragment's only possible type before it applies the shared agent fields.
        List agentSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_agent", CollectionsKt.listOf("ccaas_conversation_agent"))
                .selections(com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.AgentSelections.fields)
                .build()});
        // The field type is not wrapped in CompiledNotNullType, so "agent" may come back null when
        // no agent has that id.
        selections = CollectionsKt.listOf(new CompiledField.Builder("ccaas_conversation_agent_by_pk",
                ConversationAgentType.type).alias("agent")
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("agentId")).build()))
                .selections(agentSelections).build());
    }
}
