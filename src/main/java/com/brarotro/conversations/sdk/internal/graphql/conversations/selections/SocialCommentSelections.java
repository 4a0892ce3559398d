/*
 * Describes a query that fetches the inbound, non-internal social comments of one conversation
 * under "mainComment". For each of these comments it also fetches two views of its replies through
 * commentsByReplyTo: "lastCreated", ordered by ext_created, and "lastUpdated", ordered by
 * ext_updated. Both reply views are newest first and capped by the same limit variable. Each reply
 * carries __typename plus the SocialCommentFields selections in a fragment on
 * ccaas_social_comment. The tree is built bottom up, from the reply selection lists to the two
 * aliased reply fields to the main comment field with its where clause.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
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


public abstract class SocialCommentSelections {
    public static final List<CompiledSelection> selections;

    static {
        // A single string scalar type backs every non-null __typename in this tree.
        CustomScalarType stringType = StringScalarType.type;
        CompiledNotNullType typenameType = new CompiledNotNullType(stringType);
        CompiledField typenameField = new CompiledField.Builder("__typename", typenameType).build();
        List possibleTypes = CollectionsKt.listOf("ccaas_social_comment");
        CompiledFragment.Builder fragmentBuilder = new CompiledFragment.Builder("ccaas_social_comment", possibleTypes);
        // One commentFields list feeds both reply fragments, so a change to
        // SocialCommentFields.selections reaches both reply views at once.
        List commentFields = SocialCommentFields.selections;
        List lastCreatedSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
                fragmentBuilder.selections(commentFields).build()});
        // A separate typename field and possible-types list are built for the lastUpdated branch.
        // Their contents equal those of the lastCreated branch.
        CompiledNotNullType updatedTypenameType = new CompiledNotNullType(stringType);
        CompiledField updatedTypenameField = new CompiledField.Builder("__typename", updatedTypenameType).build();
        List updatedPossibleTypes = CollectionsKt.listOf("ccaas_social_comment");
        List lastUpdatedSelections = CollectionsKt.listOf(new CompiledSelection[]{updatedTypenameField,
                new CompiledFragment.Builder("ccaas_social_comment", updatedPossibleTypes).selections(commentFields).build()});
        // The social comment object type is reused for the main comment list and both reply lists,
        // each wrapped as a non-null list.
        ObjectType commentType = SocialCommentType.type;
        CompiledNotNullType lastCreatedType = NotNullListType.notNullList(commentType);
        // Aliases let the same schema field, commentsByReplyTo, appear twice in one selection set
        // with different order_by arguments. Without distinct aliases the two would collide under
        // a single response key.
        CompiledField.Builder lastCreatedBuilder = new CompiledField.Builder("commentsByReplyTo", lastCreatedType).alias("lastCreated");
        // Both branches bind limit to the same operation variable, so one value caps each reply
        // list on its own. With limit 3, a comment returns up to three newest-created and up to
        // three newest-updated replies, and the two lists may share entries.
        CompiledVariable limitVariable = new CompiledVariable("limit");
        CompiledArgument limitArgument = new CompiledArgument.Builder("limit", limitVariable).build();
        // desc_nulls_last puts the most recently created replies first and replies without
        // ext_created at the end.
        List createdOrder = CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("ext_created", "desc_nulls_last")));
        CompiledField lastCreatedField = lastCreatedBuilder.arguments(CollectionsKt.listOf(new CompiledArgument[]{limitArgument,
                new CompiledArgument.Builder("order_by", createdOrder).build()})).selections(lastCreatedSelections).build();
        CompiledNotNullType lastUpdatedType = NotNullListType.notNullList(commentType);
        CompiledField.Builder lastUpdatedBuilder = new CompiledField.Builder("commentsByReplyTo", lastUpdatedType).alias("lastUpdated");
        CompiledVariable updatedLimitVariable = new CompiledVariable("limit");
        CompiledArgument updatedLimitArgument = new CompiledArgument.Builder("limit", updatedLimitVariable).build();
        // The second branch differs from the first only in sorting by ext_updated instead of
        // ext_created.
        List updatedOrder = CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("ext_updated", "desc_nulls_last")));
        // The two aliased reply fields form the child selections of each main comment. The
        // lastCreated field is built before the list is formed, and lastUpdated is built inline.
        List replySelections = CollectionsKt.listOf(new CompiledField[]{lastCreatedField,
                lastUpdatedBuilder.arguments(CollectionsKt.listOf(new CompiledArgument[]{updatedLimitArgument,
                new CompiledArgument.Builder("order_by", updatedOrder).build()})).selections(lastUpdatedSelections).build()});
        // The main comment field receives only a where argument, with no limit or order_by at this
        // level, and exposes the schema field ccaas_social_comment as "mainComment".
        CompiledNotNullType mainCommentType = NotNullListType.notNullList(commentType);
        CompiledField.Builder mainCommentBuilder = new CompiledField.Builder("ccaas_social_comment", mainCommentType).alias("mainComment");
        Pair conversationCondition = TuplesKt.to("conversation_id",
                MapsKt.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId"))));
        // One Boolean.TRUE value serves as both the inbound _eq operand and the _is_null flag. The
        // _or list accepts a comment when either of its two maps holds, so comments whose internal
        // value is null are kept alongside those where it is false.
        Boolean trueValue = Boolean.TRUE;
        // inbound comments that are not internal (internal is false or null)
        Map where = MapsKt.mapOf(conversationCondition, TuplesKt.to("inbound", MapsKt.mapOf(TuplesKt.to("_eq", trueValue))),
                TuplesKt.to("_or",
                CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("internal",
                MapsKt.mapOf(TuplesKt.to("_eq", Boolean.FALSE)))),
                MapsKt.mapOf(TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_is_null", trueValue))))})));
        // The where argument and the two reply fields are attached to the main comment builder,
        // and the one resulting field is the class's exported selection list.
        selections = CollectionsKt.listOf(mainCommentBuilder.arguments(CollectionsKt.listOf(new CompiledArgument.Builder("where", where).build()))
                .selections(replySelections).build());
    }
}
