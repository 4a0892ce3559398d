/*
 * Describes a query that lists conversations one page at a time, most recently updated first, with
 * each entry holding the lite conversation fields. The inner typename-plus-fragment list is built
 * first. It is then attached to the aliased "conversations" field together with its paging,
 * ordering and filter arguments.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ConversationLiteSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class ConversationListSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The fragment's type condition and possible type are both
        // ccaas_conversation_conversation_view, the same type the outer list holds.
        // ConversationLiteSelections.fields supplies the per-conversation fields.
        List conversationSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("ccaas_conversation_conversation_view",
                CollectionsKt.listOf("ccaas_conversation_conversation_view"))
                .selections(ConversationLiteSelections.fields)
                .build()});
        // The schema field ccaas_conversation_conversation_view is read back under the key
        // "conversations" as a non-null list.
        CompiledField.Builder builder = new CompiledField.Builder("ccaas_conversation_conversation_view",
                NotNullListType.notNullList(ConversationViewType.type))
                .alias("conversations");
        // Sorting by updated_at desc_nulls_last puts the most recently updated conversations first
        // and those without an update time at the end. Paging comes from the limit and offset
        // variables, and the where clause is passed whole through the condition variable.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build(),
                new CompiledArgument.Builder("offset", new CompiledVariable("offset")).build(),
                new CompiledArgument.Builder("order_by",
                CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("updated_at", "desc_nulls_last")))).build(),
                new CompiledArgument.Builder("where", new CompiledVariable("condition")).build()}, builder, conversationSelections);
    }
}
