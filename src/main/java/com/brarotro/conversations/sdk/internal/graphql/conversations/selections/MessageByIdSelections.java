/*
 * Builds, once at class load, a compiled selection tree that picks one conversation by
 * conversationId and, inside it, the message whose id equals messageId. The message selection is
 * built first and handed to FieldSelections.fieldWithArguments as the children of the conversation
 * field. The result is one immutable static list shared by all callers.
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

// Selections for a single message of a conversation, looked up by its id.
public abstract class MessageByIdSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The id _eq messageId filter narrows the rows to the requested message, and limit 1 with
        // the created_at descending order keeps the list to at most one element. The list is
        // aliased emails, so code reading the response must use that key instead of messages. Each
        // item carries __typename plus a fragment on ccaas_conversation_message_view holding
        // MessageSelections.fields.
        List fieldWithArguments = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(), new CompiledArgument.Builder("order_by", MapsKt.mapOf(TuplesKt.to("created_at", "desc_nulls_last"))).build(), new CompiledArgument.Builder("where", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("messageId")))))).build()}, new CompiledField.Builder("messages", NotNullListType.notNullList(ConversationMessageViewType.type)).alias("emails"), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_conversation_message_view", CollectionsKt.listOf("ccaas_conversation_message_view")).selections(MessageSelections.fields).build()}));
        // The message list is nested under this conversation, so a messageId that matches but sits
        // under another conversation id yields an empty emails list rather than a foreign message.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(), new CompiledArgument.Builder("where", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId")))))).build()}, new CompiledField.Builder("ccaas_conversation_conversation_view", NotNullListType.notNullList(ConversationViewType.type)).alias("conversations"), fieldWithArguments);
    }
}
