/*
 * Describes a query that finds one draft by message id inside one conversation. The outer
 * "conversations" list is filtered by conversationId and capped at one. Inside it, a "drafts" list
 * is filtered by messageId and also capped at one, and each draft carries the comment fragment
 * fields. Both identifiers come from operation variables, and every other argument is fixed. The
 * tree is built inside out, so each level's child selections exist before its parent field is
 * made.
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

public abstract class DraftByMessageSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The draft fragment applies CommentSelections.fields to objects whose __typename is
        // ccaas_conversation_draft_view.
        List draftSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_draft_view",
                CollectionsKt.listOf("ccaas_conversation_draft_view"))
                .selections(CommentSelections.fields)
                .build()});
        // Field name and alias are both "drafts", so the response key matches the schema name.
        CompiledField.Builder draftsBuilder = new CompiledField.Builder("drafts",
                NotNullListType.notNullList(ConversationDraftViewType.type))
                .alias("drafts");
        // limit is assigned 1 inside the first argument array and reused by the outer field, so
        // both levels share the same cap. Changing the inline assignment changes both.
        Integer limit;
        // Here order_by is a single map rather than a list of maps. With limit 1, when several
        // drafts match the messageId, the one updated most recently comes back, and drafts without
        // updated_at are placed last.
        List conversationSelections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", limit = 1).build(),
                new CompiledArgument.Builder("order_by", MapsKt.mapOf(TuplesKt.to("updated_at", "desc_nulls_last")))
                .build(),
                new CompiledArgument.Builder("where",
                MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("messageId")))))).build()},
                draftsBuilder, draftSelections);
        // The conversation view is queried as a list and aliased to "conversations", so its first
        // element holds the drafts.
        CompiledField.Builder conversationsBuilder = new CompiledField.Builder("ccaas_conversation_conversation_view",
                NotNullListType.notNullList(ConversationViewType.type))
                .alias("conversations");
        // The id _eq conversationId filter plus the shared limit of 1 leaves at most one
        // conversation. If either id does not match, the corresponding list comes back empty.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", limit).build(),
                new CompiledArgument.Builder("where",
                MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId"))))))
                .build()}, conversationsBuilder, conversationSelections);
    }
}
