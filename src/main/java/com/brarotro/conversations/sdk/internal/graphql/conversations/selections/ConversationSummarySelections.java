/*
 * Describes a query that fetches, for one conversation, only the newest message whose content_type
 * is 31. The result is exposed under "lastMessage" as a list that holds __typename, id and
 * voice_client_type. The selections are put together step by step from local variables and then
 * combined with three fixed arguments. Only conversationId varies from call to call.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationMessageType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


public abstract class ConversationSummarySelections {
    public static final List<CompiledSelection> selections;

    static {
        // One string scalar type backs both the non-null __typename and the non-null id, each
        // wrapped in its own CompiledNotNullType.
        CustomScalarType stringType = StringScalarType.type;
        CompiledNotNullType typenameType = new CompiledNotNullType(stringType);
        CompiledField typenameField = new CompiledField.Builder("__typename", typenameType).build();
        CompiledNotNullType idType = new CompiledNotNullType(stringType);
        CompiledField idField = new CompiledField.Builder("id", idType).build();
        // voice_client_type uses the integer scalar and is not wrapped as non-null, so a message
        // may return it as null.
        CustomScalarType voiceClientType = IntScalarType.type;
        List messageSelections = CollectionsKt.listOf(new CompiledField[]{typenameField, idField,
                new CompiledField.Builder("voice_client_type", voiceClientType).build()});
        // The message field is a non-null list aliased to "lastMessage". Callers get a list, not a
        // single object, even though at most one element is asked for.
        CompiledNotNullType messageType = NotNullListType.notNullList(ConversationMessageType.type);
        CompiledField.Builder builder = new CompiledField.Builder("ccaas_conversation_message", messageType)
                .alias("lastMessage");
        // A limit of 1 combined with created_at desc keeps only the newest matching message. An
        // empty list means no message in the conversation matched.
        Integer limit = 1;
        CompiledArgument limitArgument = new CompiledArgument.Builder("limit", limit).build();
        List order = CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("created_at", "desc")));
        CompiledArgument orderArgument = new CompiledArgument.Builder("order_by", order).build();
        // Both conditions sit in one where map, so a message must belong to the conversationId
        // variable's conversation and have content_type equal to 31.
        Map where = MapsKt.mapOf(TuplesKt.to("conversation_id",
                MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId")))),
                TuplesKt.to("content_type", MapsKt.mapOf(TuplesKt.to("_eq", Integer.valueOf(31)))));
        // The three fixed arguments, the aliased builder and the three message fields are handed
        // to FieldSelections.fieldWithArguments. Its result is the class's only exported selection
        // list.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{limitArgument, orderArgument, new CompiledArgument.Builder("where", where).build()},
                builder, messageSelections);
    }
}
