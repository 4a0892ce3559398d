/*
 * Describes a query that fetches one conversation by primary key under the response key
 * "conversation", with the full conversation fragment fields. The class-load initializer builds
 * the inner typename-plus-fragment list first, then the outer field that uses it as its child
 * selections.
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


public abstract class ConversationSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The fragment is named by the conversation type and lists only that type as possible, so
        // its fields apply when __typename equals ccaas_conversation_conversation.
        List conversationSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_conversation",
                CollectionsKt.listOf("ccaas_conversation_conversation"))
                .selections(com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ConversationSelections.fields)
                .build()});
        // The id argument refers to the conversationId operation variable by name. Renaming the
        // variable in the operation without changing it here would leave the argument unresolved.
        selections = CollectionsKt.listOf(new CompiledField.Builder("ccaas_conversation_conversation_by_pk",
                ConversationConversationType.type).alias("conversation")
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("conversationId")).build()))
                .selections(conversationSelections).build());
    }
}
