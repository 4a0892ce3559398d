/*
 * Builds, once at class load, a compiled selection tree that selects one conversation by
 * conversationId and the newest of its messages, as many as the limit variable allows. The inner
 * message list is built first and then wrapped by the conversation field, which is capped at one
 * row.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.MessageSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationMessageViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

// Selections for the latest messages of a conversation.
public abstract class MessagesOrderedSelections {
    public static final List<CompiledSelection> selections;

    static {
        // With limit 10, the ten messages with the latest created_at are returned, and messages
        // with a null created_at come last. The list is aliased emails. Each item has __typename
        // and a fragment on ccaas_conversation_message_view with MessageSelections.fields.
        List fieldWithArguments = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build(), new CompiledArgument.Builder("order_by", MapsKt.mapOf(TuplesKt.to("created_at", "desc_nulls_last"))).build()}, new CompiledField.Builder("messages", NotNullListType.notNullList(ConversationMessageViewType.type)).alias("emails"), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_conversation_message_view", CollectionsKt.listOf("ccaas_conversation_message_view")).selections(MessageSelections.fields).build()}));
        // The conversation is matched by id _eq conversationId with a fixed limit of 1 and is
        // returned under conversations. Only limit is a variable at the message level here; the
        // message order is fixed in the selection.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(), new CompiledArgument.Builder("where", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId")))))).build()}, new CompiledField.Builder("ccaas_conversation_conversation_view", NotNullListType.notNullList(ConversationViewType.type)).alias("conversations"), fieldWithArguments);
    }
}
