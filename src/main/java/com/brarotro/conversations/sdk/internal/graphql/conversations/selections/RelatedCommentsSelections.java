/*
 * Builds, once at class load, a top-level compiled selection for a page of comments on the post
 * given by postId, under a parent given by parentId, excluding internal ones. The comments are
 * ordered oldest first and returned under the key relatedComments, with limit and offset choosing
 * the page.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.SocialCommentFields;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


// Selections for a page of non-internal comments on a post under a given parent, oldest first.
public abstract class RelatedCommentsSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The parent_id entry is the parentId variable itself, not an _eq map, so the caller
        // passes the whole comparison object, for example an _eq or _is_null map like the ones
        // used for post_id and internal. Because internal must equal false, comments whose
        // internal is null do not match here.
        Map mapOf = MapsKt.mapOf(new Pair[]{TuplesKt.to("post_id", MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("postId")))), TuplesKt.to("parent_id", new CompiledVariable("parentId")), TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_eq", Boolean.FALSE)))});
        // order_by is a one-element list sorting ext_created ascending. With limit 10 and offset
        // 10, the eleventh to twentieth oldest matching comments are returned. Each comment has
        // __typename plus a fragment on ccaas_social_comment with SocialCommentFields.selections.
        selections = FieldSelections.fieldWithArguments(new CompiledArgument[]{new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build(), new CompiledArgument.Builder("offset", new CompiledVariable("offset")).build(), new CompiledArgument.Builder("order_by", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("ext_created", "asc")))).build(), new CompiledArgument.Builder("where", mapOf).build()}, new CompiledField.Builder("ccaas_social_comment", NotNullListType.notNullList(SocialCommentType.type)).alias("relatedComments"), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_social_comment", CollectionsKt.listOf("ccaas_social_comment")).selections(SocialCommentFields.selections).build()}));
    }
}
