package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ConversationFragmentSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationConversationType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

import unnamed.ListFactory;

/**
 * Builds the same by-pk conversation selection as ConversationByPkSelections, with the same alias
 * and the same variable.
 */
public abstract class ConversationSelections {
    public static final List selections;

    static {
        // __typename is paired with the fragment so the parser can check the type condition before
        // it reads the fields.
        List conversationSelections = CollectionsKt__CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                CompiledGraphQL._notNull(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_conversation",
                ListFactory.listOf("ccaas_conversation_conversation"))
                .selections(ConversationFragmentSelections.fields)
                .build()});
        // The result is null when the "conversationId" variable matches no row.
        selections = ListFactory.listOf(new CompiledField.Builder("ccaas_conversation_conversation_by_pk",
                ConversationConversationType.type).alias("conversation")
                .arguments(ListFactory.listOf(new CompiledArgument.Builder("id", new CompiledVariable("conversationId")).build()))
                .selections(conversationSelections).build());
    }
}
