package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentAggregateFieldsType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentAggregateType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialAttachmentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialConfigurationType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt__CollectionsKt;

import unnamed.ListFactory;
import unnamed.MapFactory;

/**
 * Field selection for a conversation, including a filtered count of its comments under the key
 * "commentsCount".
 */
public abstract class ConversationFields {
  public static final List selections;

  static {
    List configFields = ListFactory.listOf(
        new CompiledField.Builder("channel", CompiledGraphQL._notNull(StringScalarType.type)).build());
    List attachmentFields = CollectionsKt__CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringScalarType.type)).build(),
        new CompiledFragment.Builder("ccaas_social_attachment", ListFactory.listOf("ccaas_social_attachment"))
            .selections(ReactionSelections.fields).build()});
    List countFields = ListFactory.listOf(
        new CompiledField.Builder("count", CompiledGraphQL._notNull(IntScalarType.type)).build());
    List aggregateFields = ListFactory.listOf(
        new CompiledField.Builder("aggregate", SocialCommentAggregateFieldsType.type).selections(countFields).build());
    // Each field is built separately and then listed in the final selection below, so the list
    // order is what sets the order in the query.
    CompiledField idField = new CompiledField.Builder("id", CompiledGraphQL._notNull(UuidScalarType.type)).build();
    CompiledField externalIdField = new CompiledField.Builder("external_id", CompiledGraphQL._notNull(StringScalarType.type)).alias("externalId").build();
    CompiledField externalCreatedField = new CompiledField.Builder("ext_created", CompiledGraphQL._notNull(TimestampScalarType.type)).alias("externalCreated").build();
    CompiledField externalCreatedByField = AliasedFieldFactory.aliasedField("ext_created_by", StringScalarType.type, "externalCreatedBy");
    CompiledField externalUpdatedField = AliasedFieldFactory.aliasedField("ext_updated", TimestampScalarType.type, "externalUpdated");
    CompiledField externalUpdatedByField = AliasedFieldFactory.aliasedField("ext_updated_by", StringScalarType.type, "externalUpdatedBy");
    CompiledField createdField = new CompiledField.Builder("created", CompiledGraphQL._notNull(TimestampScalarType.type)).build();
    CompiledField createdByField = new CompiledField.Builder("created_by", CompiledGraphQL._notNull(StringScalarType.type)).alias("createdBy").build();
    CompiledField updatedField = FieldFactory.field("updated", TimestampScalarType.type);
    CompiledField updatedByField = AliasedFieldFactory.aliasedField("updated_by", StringScalarType.type, "updatedBy");
    CompiledField inboundField = new CompiledField.Builder("inbound", CompiledGraphQL._notNull(BooleanScalarType.type)).alias("isInbound").build();
    CompiledField linkField = new CompiledField.Builder("permalink_url", StringScalarType.type).alias("link").build();
    CompiledField messageField = FieldFactory.field("message", StringScalarType.type);
    CompiledField configurationField = new CompiledField.Builder("configuration", CompiledGraphQL._notNull(SocialConfigurationType.type)).selections(configFields).build();
    CompiledField attachmentsField = new CompiledField.Builder("attachments", NotNullListType.notNullList(SocialAttachmentType.type)).selections(attachmentFields).build();
    // The alias only exists on the builder; arguments and sub-selections are attached later, when
    // the final list is built.
    CompiledField.Builder commentsCountBuilder = new CompiledField.Builder("comments_aggregate", CompiledGraphQL._notNull(SocialCommentAggregateType.type)).alias("commentsCount");
    // Counts only comments that are inbound or not internal
    Map commentAggregateFilters = MapFactory.mapOf(TuplesKt.to("_or", CollectionsKt__CollectionsKt.listOf(new Map[]{
        MapFactory.mapOf(TuplesKt.to("inbound", MapFactory.mapOf(TuplesKt.to("_eq", Boolean.TRUE)))),
        MapFactory.mapOf(TuplesKt.to("internal", MapFactory.mapOf(TuplesKt.to("_eq", Boolean.FALSE))))})));
    // The count sits at commentsCount.aggregate.count. The aggregate object itself is nullable,
    // but count within it is not.
    selections = CollectionsKt__CollectionsKt.listOf(new CompiledField[]{idField, externalIdField, externalCreatedField,
        externalCreatedByField, externalUpdatedField, externalUpdatedByField, createdField, createdByField, updatedField,
        updatedByField, inboundField, linkField, messageField, configurationField, attachmentsField,
        commentsCountBuilder.arguments(ListFactory.listOf(new CompiledArgument.Builder("where", commentAggregateFilters).build()))
            .selections(aggregateFields).build()});
  }
}
