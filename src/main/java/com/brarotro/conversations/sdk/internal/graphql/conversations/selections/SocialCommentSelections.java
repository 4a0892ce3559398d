package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.NotNull;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.SocialCommentFields;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.ListFactory;
import unnamed.MapFactory;

/**
 * Holds the compiled selection tree for the main inbound social comment of a conversation, plus
 * its two most recent replies by creation time and by update time.
 */
public abstract class SocialCommentSelections {
    public static final List selections;

    static {
        CustomScalarType stringType = StringScalarType.type;
        CompiledNotNullType typenameType = CompiledGraphQL._notNull(stringType);
        CompiledField typenameField = new CompiledField.Builder("__typename", typenameType).build();
        // The fragment applies only when the returned __typename is "ccaas_social_comment", so the
        // comment fields are read only for that type.
        List possibleTypes = ListFactory.listOf("ccaas_social_comment");
        CompiledFragment.Builder fragmentBuilder = new CompiledFragment.Builder("ccaas_social_comment", possibleTypes);
        List commentFields = SocialCommentFields.selections;
        // __typename is selected next to the fragment so the response parser can tell whether the
        // fragment's type condition matched.
        List lastCreatedSelections = CollectionsKt__CollectionsKt.listOf(new CompiledSelection[]{typenameField,
                fragmentBuilder.selections(commentFields).build()});
        // The lastUpdated branch builds its own typename field and type list rather than reusing
        // the lastCreated ones, but both branches read the same comment fields.
        CompiledNotNullType updatedTypenameType = CompiledGraphQL._notNull(stringType);
        CompiledField updatedTypenameField = new CompiledField.Builder("__typename", updatedTypenameType).build();
        List updatedPossibleTypes = ListFactory.listOf("ccaas_social_comment");
        List lastUpdatedSelections = CollectionsKt__CollectionsKt.listOf(new CompiledSelection[]{updatedTypenameField,
                new CompiledFragment.Builder("ccaas_social_comment", updatedPossibleTypes).selections(commentFields).build()});
        ObjectType commentType = SocialCommentType.type;
        CompiledNotNullType lastCreatedType = NotNull.notNullList(commentType);
        // Both reply fields query commentsByReplyTo, so distinct aliases are needed to keep the
        // two result lists apart in one response.
        CompiledField.Builder lastCreatedBuilder = new CompiledField.Builder("commentsByReplyTo", lastCreatedType).alias("lastCreated");
        // Both reply lists take their size from the same "limit" variable, so they are always
        // capped equally.
        CompiledVariable limitVariable = new CompiledVariable("limit");
        CompiledArgument limitArgument = new CompiledArgument.Builder("limit", limitVariable).build();
        // desc_nulls_last puts the newest comments first and pushes rows with no ext_created value
        // to the end, so they never take the top slot.
        List createdOrder = ListFactory.listOf(MapFactory.mapOf(TuplesKt.to("ext_created", "desc_nulls_last")));
        CompiledField lastCreatedField = lastCreatedBuilder.arguments(CollectionsKt__CollectionsKt.listOf(new CompiledArgument[]{limitArgument,
                new CompiledArgument.Builder("order_by", createdOrder).build()})).selections(lastCreatedSelections).build();
        CompiledNotNullType lastUpdatedType = NotNull.notNullList(commentType);
        CompiledField.Builder lastUpdatedBuilder = new CompiledField.Builder("commentsByReplyTo", lastUpdatedType).alias("lastUpdated");
        CompiledVariable updatedLimitVariable = new CompiledVariable("limit");
        CompiledArgument updatedLimitArgument = new CompiledArgument.Builder("limit", updatedLimitVariable).build();
        // Same ordering as lastCreated, but keyed on ext_updated, so this list can differ from
        // lastCreated when older comments were edited.
        List updatedOrder = ListFactory.listOf(MapFactory.mapOf(TuplesKt.to("ext_updated", "desc_nulls_last")));
        List replySelections = CollectionsKt__CollectionsKt.listOf(new CompiledField[]{lastCreatedField,
                lastUpdatedBuilder.arguments(CollectionsKt__CollectionsKt.listOf(new CompiledArgument[]{updatedLimitArgument,
                new CompiledArgument.Builder("order_by", updatedOrder).build()})).selections(lastUpdatedSelections).build()});
        CompiledNotNullType mainCommentType = NotNull.notNullList(commentType);
        CompiledField.Builder mainCommentBuilder = new CompiledField.Builder("ccaas_social_comment", mainCommentType).alias("mainComment");
        // The conversation filter takes its value from the "conversationId" variable, so that
        // variable must be supplied at execution.
        Pair conversationCondition = TuplesKt.to("conversation_id",
                MapFactory.mapOf(TuplesKt.to("_eq", new CompiledVariable("conversationId"))));
        Boolean trueValue = Boolean.TRUE;
        // inbound comments that are not internal (internal is false or null)
        Map where = MapsKt.mapOf(conversationCondition, TuplesKt.to("inbound", MapFactory.mapOf(TuplesKt.to("_eq", trueValue))),
                TuplesKt.to("_or",
                CollectionsKt__CollectionsKt.listOf(new Map[]{MapFactory.mapOf(TuplesKt.to("internal",
                MapFactory.mapOf(TuplesKt.to("_eq", Boolean.FALSE)))),
                MapFactory.mapOf(TuplesKt.to("internal", MapFactory.mapOf(TuplesKt.to("_is_null", trueValue))))})));
        selections = ListFactory.listOf(mainCommentBuilder.arguments(ListFactory.listOf(new CompiledArgument.Builder("where", where).build()))
                .selections(replySelections).build());
    }
}
