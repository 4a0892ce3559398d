/*
 * Describes a query that loads one page of drafts belonging to one conversation, newest update
 * first, with each draft carrying the comment fragment fields. The drafts field, with its
 * variable-driven paging and filter, is built first. It is then nested under a "conversations"
 * list narrowed to the conversationId variable and capped at one element.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.CommentSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationDraftViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class DraftListSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Each draft is read through a fragment on ccaas_conversation_draft_view that applies
        // CommentSelections.fields after the non-null __typename.
        List draftSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_draft_view",
                CollectionsKt.listOf("ccaas_conversation_draft_view"))
                .selections(CommentSelections.fields)
                .build()});
        // The drafts field returns a non-null list under the key "drafts", typed as the draft
        // view.
        CompiledField.Builder draftsBuilder = new CompiledField.Builder("drafts",
                NotNullListType.notNullList(ConversationDraftViewType.type))
                .alias("drafts");
        // The limit, offset and filter variables drive paging and the where clause, while order_by
        // is fixed as a single map on updated_at desc_nulls_last. For example, limit 10 with
        // offset 10 gives the second-newest ten drafts, and undated drafts fall to the end.
        List conversationSelections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit"))
                .build(), new CompiledArgument.Builder("offset", new CompiledVariable("offset")).build(),
                new CompiledArgument.Builder("order_by", MapsKt.mapOf(TuplesKt.to("updated_at", "desc_nulls_last")))
                .build(), new CompiledArgument.Builder("where", new CompiledVariable("filter")).build()}, draftsBuilder, draftSelections);
        // The outer schema field is the conversation view list, read back under "conversations".
        CompiledField.Builder conversationsBuilder = new CompiledField.Builder("ccaas_conversation_conversation_view",
                NotNullListType.notNullList(ConversationViewType.type))
                .alias("conversations");
        // The outer level uses literal arguments: limit 1 and id _eq conversationId. At most one
        // conversation returns, and the drafts page sits under that single element.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(),
                new CompiledArgument.Builder("where",
                MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId"))))))
                .build()}, conversationsBuilder, conversationSelections);
    }
}
