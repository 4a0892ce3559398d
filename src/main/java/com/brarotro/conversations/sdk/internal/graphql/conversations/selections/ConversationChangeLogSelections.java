/*
 * Describes a query that loads one page of a conversation's change-log events, oldest first. The
 * tree is built inside out. First come the per-event typename and activity-event fragment. Next
 * comes the "events" list field with its paging, ordering and filter arguments. Last comes the
 * outer "conversations" list, narrowed to the conversation whose id equals conversationId. The
 * events page hangs below that single outer element.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ActivityEventSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationChangeLogViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class ConversationChangeLogSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Each event carries __typename plus the ActivityEventSelections fields, applied through a
        // fragment on the change-log view type.
        List eventSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_conversation_change_log_view",
                CollectionsKt.listOf("ccaas_conversation_conversation_change_log_view"))
                .selections(ActivityEventSelections.fields)
                .build()});
        // The schema field conversation_change_logs is returned under the key "events" and typed
        // as a non-null list through NotNullListType.notNullList.
        CompiledField.Builder eventsBuilder = new CompiledField.Builder("conversation_change_logs",
                NotNullListType.notNullList(ConversationChangeLogViewType.type))
                .alias("events");
        // The limit, offset and filter values come from operation variables, while order_by is
        // fixed to created_at ascending, so pages run oldest first. For example, limit 20 with
        // offset 40 asks for events 41 to 60 in creation order.
        List conversationSelections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit"))
                .build(), new CompiledArgument.Builder("offset", new CompiledVariable("offset")).build(),
                new CompiledArgument.Builder("order_by", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("created_at", "asc")))).build(),
                new CompiledArgument.Builder("where", new CompiledVariable("filter")).build()}, eventsBuilder, eventSelections);
        // The outer field is a list even though only one conversation is wanted, so it is aliased
        // to "conversations".
        CompiledField.Builder conversationsBuilder = new CompiledField.Builder("ccaas_conversation_conversation_view",
                NotNullListType.notNullList(ConversationViewType.type))
                .alias("conversations");
        // The literal limit of 1 and the id _eq conversationId condition leave at most one
        // conversation in the list. An unknown id gives an empty list, with no events.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(),
                new CompiledArgument.Builder("where",
                MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId"))))))
                .build()}, conversationsBuilder, conversationSelections);
    }
}
