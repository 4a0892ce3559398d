/*
 * Builds, once at class load, a fixed Apollo compiled selection tree that picks one conversation
 * by the conversationId variable and, under it, its drafts with the most recently updated first,
 * capped by the limit variable. The draft children are built first because each outer level takes
 * the finished inner list as its child selections.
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

// Selections for the latest drafts of a single conversation.
public abstract class DraftsAndConversationSelections {
    /**
     * Assigned only by the static block below and declared final, so every caller shares the same
     * list.
     */
    public static final List<CompiledSelection> selections;

    static {
        // Each draft selects __typename next to a fragment on ccaas_conversation_draft_view that
        // carries CommentSelections.fields, so the concrete type is available when the fragment
        // fields are read.
        List draftSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_conversation_draft_view", CollectionsKt.listOf("ccaas_conversation_draft_view")).selections(CommentSelections.fields).build()});
        // With limit 3, this yields the three drafts with the latest updated_at, and drafts with a
        // null updated_at come after all dated ones because of desc_nulls_last.
        List fieldWithArguments = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build(), new CompiledArgument.Builder("order_by", MapsKt.mapOf(TuplesKt.to("updated_at", "desc_nulls_last"))).build()}, new CompiledField.Builder("drafts", NotNullListType.notNullList(ConversationDraftViewType.type)).alias("drafts"), draftSelections);
        // The conversation field is capped at 1 and filtered by id _eq conversationId, so at most
        // one row comes back, under the response key conversations.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(), new CompiledArgument.Builder("where", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId")))))).build()}, new CompiledField.Builder("ccaas_conversation_conversation_view", NotNullListType.notNullList(ConversationViewType.type)).alias("conversations"), fieldWithArguments);
    }
}
