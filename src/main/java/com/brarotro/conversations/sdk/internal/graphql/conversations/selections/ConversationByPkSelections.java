/*
 * Describes a query that fetches a single conversation by primary key under the response key
 * "conversation", with the full conversation fragment fields. The static initializer builds the
 * selection tree once, when the class loads. It builds the inner list first, because the outer
 * field takes it as its child selections.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationConversationType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;


public abstract class ConversationByPkSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The non-null __typename comes first so the parser can match the object against the
        // fragment's single possible type, ccaas_conversation_conversation.
        List conversationSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_conversation",
                CollectionsKt.listOf("ccaas_conversation_conversation"))
                .selections(com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ConversationSelections.fields)
                .build()});
        // The id argument is bound by name to the conversationId operation variable, so its value
        // is supplied at execution time; the nullable field type allows a null result.
        selections = CollectionsKt.listOf(new CompiledField.Builder("ccaas_conversation_conversation_by_pk",
                ConversationConversationType.type).alias("conversation")
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("conversationId")).build()))
                .selections(conversationSelections).build());
    }
}
