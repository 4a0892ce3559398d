/*
 * Builds, once at class load, a compiled selection tree for a page of one conversation's notes,
 * newest updated first. The conversation is chosen by conversationId. The notes use limit, offset
 * and a caller-supplied filter variable. The note list is built first and then nested under the
 * conversation field.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.MessageSummarySelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationNoteViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

// Selections for a filtered page of a conversation's notes.
public abstract class NotesFilteredSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The where argument is the whole filter variable, so the caller provides the complete
        // condition object for the notes, such as an _eq map like the ones used elsewhere here.
        // The conversation scope comes from nesting, not from this filter. With limit 5 and offset
        // 5, the sixth to tenth notes by updated_at descending with nulls last are returned under
        // notes. Each note carries __typename and a fragment on ccaas_conversation_note_view with
        // MessageSummarySelections.fields.
        List fieldWithArguments = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build(), new CompiledArgument.Builder("offset", new CompiledVariable("offset")).build(), new CompiledArgument.Builder("order_by", MapsKt.mapOf(TuplesKt.to("updated_at", "desc_nulls_last"))).build(), new CompiledArgument.Builder("where", new CompiledVariable("filter")).build()}, new CompiledField.Builder("notes", NotNullListType.notNullList(ConversationNoteViewType.type)).alias("notes"), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_conversation_note_view", CollectionsKt.listOf("ccaas_conversation_note_view")).selections(MessageSummarySelections.fields).build()}));
        // One conversation at most: limit 1 and id _eq conversationId, returned under
        // conversations.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", 1).build(), new CompiledArgument.Builder("where", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId")))))).build()}, new CompiledField.Builder("ccaas_conversation_conversation_view", NotNullListType.notNullList(ConversationViewType.type)).alias("conversations"), fieldWithArguments);
    }
}
