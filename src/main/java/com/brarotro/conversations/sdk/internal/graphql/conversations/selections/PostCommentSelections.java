/*
 * Builds, once at class load, a compiled selection that lists the inbound, non-internal comments
 * of the conversation given by conversationId under the key mainComment. Each comment is returned
 * with its post and two comment fragments. The where map is built first and then passed as the
 * only argument of the comment field.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ConversationFields;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ParentCommentSelections;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.SocialCommentFields;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialPostType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


// Selections for the inbound, non-internal main comment of a conversation together with its post.
public abstract class PostCommentSelections {
    public static final List<CompiledSelection> selections;

    static {
        // A comment matches when conversation_id equals conversationId, inbound is true, and
        // internal is either false or null. For example, inbound true with internal null matches,
        // inbound true with internal true does not, and any comment with inbound false is
        // excluded. The _or list is needed because _eq false alone would not match rows whose
        // internal is null.
        Map mapOf = MapsKt.mapOf(new Pair[]{TuplesKt.to("conversation_id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId")))), TuplesKt.to("inbound", MapsKt.mapOf(TuplesKt.to("_eq", Boolean.TRUE))), TuplesKt.to("_or", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_eq", Boolean.FALSE)))), MapsKt.mapOf(TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_is_null", Boolean.TRUE))))))});
        // No limit or order is set, so every matching comment is returned in the list. The nested
        // post field is declared without CompiledNotNullType, so a comment may carry a null post.
        // Two fragments on the same ccaas_social_comment type condition both apply to every
        // comment: one adds ParentCommentSelections.parentSelections and the other adds
        // SocialCommentFields.selections.
        selections = CollectionsKt.listOf(new CompiledField.Builder("ccaas_social_comment", NotNullListType.notNullList(SocialCommentType.type)).alias("mainComment").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("where", mapOf).build())).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("post", SocialPostType.type).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_social_post", CollectionsKt.listOf("ccaas_social_post")).selections(ConversationFields.selections).build()})).build(), new CompiledFragment.Builder("ccaas_social_comment", CollectionsKt.listOf("ccaas_social_comment")).selections(ParentCommentSelections.parentSelections).build(), new CompiledFragment.Builder("ccaas_social_comment", CollectionsKt.listOf("ccaas_social_comment")).selections(SocialCommentFields.selections).build()})).build());
    }
}
