/*
 * Builds the selection that loads the replies to the comments of one conversation. The outer field
 * ccaas_social_comment, returned as mainComment, filters by conversation and visibility and
 * selects only the nested childComments field. The replies get the full SocialCommentFields
 * fragment, are paged by the limit and offset variables and are sorted by ext_created ascending.
 * The inner field is built first because the outer field's selection list contains it.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNullListType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.SocialCommentFields;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


public abstract class CommentsSelections {
  public static final List<CompiledSelection> selections;

  static {
    CompiledNotNullType typenameType = new CompiledNotNullType(StringScalarType.type);
    CompiledField typenameField = new CompiledField.Builder("__typename", typenameType).build();
    List typeConditions = CollectionsKt.listOf("ccaas_social_comment");
    // __typename is fetched so that the ccaas_social_comment fragment can be applied to each
    // reply.
    List commentFields = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
        new CompiledFragment.Builder("ccaas_social_comment", typeConditions)
            .selections(SocialCommentFields.selections).build()});
    ObjectType commentType = SocialCommentType.type;
    CompiledNotNullType childCommentsType = NotNullListType.notNullList(commentType);
    // The commentsByReplyTo relation is exposed under the key childComments.
    CompiledField.Builder childCommentsBuilder = new CompiledField.Builder("commentsByReplyTo", childCommentsType).alias("childComments");
    // limit and offset sit on the nested field, so they page the replies rather than the main
    // comments. Example: limit 20 with offset 40 asks for replies 41 to 60 in ext_created order.
    CompiledArgument limitArgument = new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build();
    CompiledArgument offsetArgument = new CompiledArgument.Builder("offset", new CompiledVariable("offset")).build();
    List orderBy = CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("ext_created", "asc")));
    List childCommentSelections = FieldSelections.fieldWithArguments(new CompiledArgument[]{limitArgument, offsetArgument,
        new CompiledArgument.Builder("order_by", orderBy).build()}, childCommentsBuilder, commentFields);
    CompiledNotNullType mainCommentType = NotNullListType.notNullList(commentType);
    CompiledField.Builder mainCommentBuilder = new CompiledField.Builder("ccaas_social_comment", mainCommentType).alias("mainComment");
    Pair conversationFilter = TuplesKt.to("conversation_id",
        MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId"))));
    // The same Boolean.TRUE serves both as the inbound value and as the _is_null flag below.
    Boolean trueValue = Boolean.TRUE;
    // Inbound comments of the conversation that are not internal
    Map mainCommentFilters = MapsKt.mapOf(conversationFilter, TuplesKt.to("inbound", MapsKt.mapOf(TuplesKt.to("_eq", trueValue))),
        TuplesKt.to("_or", CollectionsKt.listOf(new Map[]{
            MapsKt.mapOf(TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_eq", Boolean.FALSE)))),
            MapsKt.mapOf(TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_is_null", trueValue))))})));
    // The main comment itself carries no scalar fields, only childComments. The _or treats a
    // missing internal value the same as false, so only comments with internal true are dropped.
    // For example, a comment with inbound true and internal null is kept.
    selections = CollectionsKt.listOf(mainCommentBuilder.arguments(CollectionsKt.listOf(new CompiledArgument.Builder("where", mainCommentFilters).build()))
        .selections(childCommentSelections).build());
  }
}
